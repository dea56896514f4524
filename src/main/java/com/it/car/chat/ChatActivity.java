/*
 * Shows one chat conversation and sends text messages in it through the EMChatManager. onCreate
 * reads the intent extras and looks up the conversation. onResume registers this activity for
 * new-message events and refreshes; onStop unregisters it, so events arrive only between those two
 * calls. Every change, whether an incoming message from this peer or a send, goes through refresh,
 * which marks all messages read, reloads the list and scrolls to the end; MessageAdapter renders
 * that same list.
 */
package com.it.car.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation with one customer (extra chatId; the "technician*" extras carry the customer's name and head path).
 * Shows the messages, marks them read and sends text messages, tagged with the order (extra orderId) when given.
 */
public class ChatActivity extends BaseTitleActivity implements EMEventListener {

    /**
     * Peer id: it keys the conversation, is the send target, and is compared with the sender of
     * every incoming message.
     */
    private String chatId;
    /**
     * Null when the intent has no orderId; sent messages then carry no orderId attribute.
     */
    private String orderId;
    /**
     * Relative head path of the peer; a received row prefixes it with Constants.resBaseUrl.
     */
    private String headUrl;
    private EMConversation conversation;
    /**
     * Replaced as a whole by refresh; the adapter reads this field on every call, so it must
     * change only together with notifyDataSetChanged.
     */
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private BaseAdapter adapter;
    private ListView listView;
    private EditText inputET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        ButterKnife.inject(this);
        chatId = getIntent().getStringExtra("chatId");
        orderId = getIntent().getStringExtra("orderId");
        headUrl = getIntent().getStringExtra("technicianHeadUrl");
        String name = getIntent().getStringExtra("technicianName");
        // A missing or empty name falls back to the guest string.
        setTitleText(TextUtils.isEmpty(name) ? getString(R.string.guest) : name);
        // Looked up once here; refresh and send work on this same object.
        conversation = EMChatManager.getInstance().getConversation(chatId);

        listView = (ListView) findViewById(R.id.chatMsgListView);
        inputET = (EditText) findViewById(R.id.chatInputET);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        findViewById(R.id.chatSendBtn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
        // Only EventNewMessage is subscribed, and the registration lasts until onStop.
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
        // Loads and marks read any messages that arrived while the screen was stopped.
        refresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        // The cast holds because only new-message events are registered.
        EMMessage message = (EMMessage) event.getData();
        if (chatId.equals(message.getFrom())) {
            // The adapter and list view must be touched on the UI thread, so the refresh is posted
            // there.
            runOnUiThread(new Runnable() {
                public void run() {
                    refresh();
                }
            });
        } else {
            // Messages from other senders are not shown here, so they go to the HX notifier
            // instead.
            HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
        }
    }

    /**
     * Marking read before reloading leaves this conversation with no unread messages after each
     * refresh; the selection then jumps to the last, newest message.
     */
    private void refresh() {
        conversation.markAllMessagesAsRead();
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        listView.setSelection(messages.size() - 1);
    }

    private void send() {
        String text = inputET.getText().toString().trim();
        // Input that is only whitespace trims to empty and nothing is sent.
        if (text.length() == 0) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, chatId);
        if (orderId != null) {
            message.setAttribute("orderId", orderId);
        }
        // Sending is asynchronous: success does nothing more, and failure only shows a toast,
        // posted to the UI thread.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        ToastMaster.showShortToast(ChatActivity.this, getString(R.string.chatSendFailed));
                    }
                });
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The box is cleared and the list reloaded right after the call, without waiting for the
        // callback.
        inputET.setText("");
        refresh();
    }

    private class MessageAdapter extends BaseAdapter {
        public int getCount() {
            return messages.size();
        }

        public Object getItem(int position) {
            return messages.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every property below is set again; a reused row may come from
            // the other direction.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.chat_item, parent, false);
            }
            EMMessage message = messages.get(position);
            // Received messages sit at the start with a head and the received colour; sent ones
            // sit at the end with no head.
            boolean received = message.direct == EMMessage.Direct.RECEIVE;
            ((LinearLayout) convertView).setGravity(received ? Gravity.START : Gravity.END);
            ImageView headIV = (ImageView) convertView.findViewById(R.id.chatItemHeadIV);
            headIV.setVisibility(received ? View.VISIBLE : View.GONE);
            if (received) {
                // Every received row uses the same headUrl, since the conversation has one peer.
                ImageLoader.getInstance().displayImage(Constants.resBaseUrl + headUrl, headIV, Constants.headImageOptions);
            }
            TextView contentTV = (TextView) convertView.findViewById(R.id.chatItemContentTV);
            contentTV.setText(message.getBody().getMessage());
            contentTV.setBackgroundResource(received ? R.color.chatReceivedBg : R.color.chatSentBg);
            return convertView;
        }
    }
}
