/*
 * Lists the technician's conversations that are not chat rooms and have at least one message,
 * ordered by newest last message, and opens ChatActivity for a tapped row. Names and heads come
 * from userInfo, which onCreate seeds from the CacheManager copy. refresh collects chat ids
 * missing from the map, fetches them in one ApiClient call on a background thread, merges the
 * answer on the UI thread and writes the whole map back to the cache. Each new-message event
 * between onResume and onStop triggers a full refresh.
 */
package com.it.car.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.utils.CacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The technician's chat conversations, newest first, with each customer's name and head (fetched by chat id and
 * cached) and the unread count. A row opens the conversation.
 */
public class ChatUserListActivity extends BaseTitleActivity implements EMEventListener {

    /**
     * Rebuilt by refresh; the adapter and the click listener both index into it by row position.
     */
    private final List<EMConversation> conversations = new ArrayList<EMConversation>();
    /** chatId -> {chatId, nickName, headImg} */
    private final Map<String, JSONObject> userInfo = new HashMap<String, JSONObject>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_user_list);
        ButterKnife.inject(this);
        setTitleText(getString(R.string.chatUserListTitle));
        // The cached JSON has the same shape as the server answer, so readUserInfo parses both; an
        // unparsable cache returns false and leaves the map empty.
        readUserInfo(CacheManager.getInstance().getChatUserListInfo());

        ListView listView = (ListView) findViewById(R.id.chatUserListView);
        // The empty view shows while the list has no rows.
        listView.setEmptyView(findViewById(R.id.chatEmptyTV));
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The conversation's user name is the chat id that ChatActivity expects.
                String chatId = conversations.get(position).getUserName();
                JSONObject info = userInfo.get(chatId);
                Intent intent = new Intent(ChatUserListActivity.this, ChatActivity.class);
                intent.putExtra("chatId", chatId);
                // With no info for this id both extras are null, and ChatActivity then shows the
                // guest title.
                intent.putExtra("technicianName", info == null ? null : info.optString("nickName"));
                intent.putExtra("technicianHeadUrl", info == null ? null : info.optString("headImg"));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);
        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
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
        // A new message from any peer rebuilds the whole list on the UI thread, so both order and
        // unread counts update.
        runOnUiThread(new Runnable() {
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {
        conversations.clear();
        final List<String> unknownIds = new ArrayList<String>();
        // The manager's conversation values are copied into a new list first, so the loop does not
        // walk the map view directly.
        for (EMConversation conversation : new ArrayList<EMConversation>(EMChatManager.getInstance().getAllConversations().values())) {
            // Chat rooms and empty conversations are skipped; the sort and the rows both read
            // getLastMessage, so it must be non-null here.
            if (conversation.getType() != EMConversation.EMConversationType.ChatRoom && conversation.getLastMessage() != null) {
                conversations.add(conversation);
                // Only ids not yet in userInfo are gathered, so an id is requested again only
                // while it stays unknown.
                if (!userInfo.containsKey(conversation.getUserName())) {
                    unknownIds.add(conversation.getUserName());
                }
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped so that larger times come first; last-message times
                // 100 and 200 sort as 200, 100.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        // Rows show at once, with the guest name for unknown ids, and are redrawn when the fetch
        // merges.
        adapter.notifyDataSetChanged();
        if (!unknownIds.isEmpty()) {
            new Thread(new Runnable() {
                public void run() {
                    // A blocking call on the worker thread; the ids go as one comma-joined string,
                    // for example "a,b".
                    final String result = ApiClient.getInstance().getChatInfo(TextUtils.join(",", unknownIds));
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // readUserInfo changes the map the adapter reads, so it runs on the UI
                            // thread; only a success answer is saved and redrawn.
                            if (readUserInfo(result)) {
                                saveUserInfo();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /** Reads {"status":"1","list":[{chatId,nickName,headImg}]}; false if it is not a success. */
    private boolean readUserInfo(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // The status must read "1"; optString also turns a numeric 1 into "1".
            if (!"1".equals(obj.optString("status"))) {
                return false;
            }
            JSONArray list = obj.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                // Entries are keyed by their own chatId, so a repeated id replaces the earlier
                // entry. An empty list still returns true.
                userInfo.put(list.getJSONObject(i).optString("chatId"), list.getJSONObject(i));
            }
            return true;
        } catch (Exception e) {
            // Any failure, including a null or non-JSON string, returns false, but entries put
            // before the failing one stay in the map.
            return false;
        }
    }

    private void saveUserInfo() {
        try {
            // Writes the whole map in the same {"status":"1","list":[...]} shape, so readUserInfo
            // in onCreate accepts it next time.
            JSONObject obj = new JSONObject().put("status", "1").put("list", new JSONArray(userInfo.values()));
            CacheManager.getInstance().setChatUserListInfo(obj.toString());
        } catch (Exception e) {
            // A failed write is only logged; the earlier cache stays.
            e.printStackTrace();
        }
    }

    private class ConversationAdapter extends BaseAdapter {
        public int getCount() {
            return conversations.size();
        }

        public Object getItem(int position) {
            return conversations.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.chat_user_item, parent, false);
            }
            EMConversation conversation = conversations.get(position);
            JSONObject info = userInfo.get(conversation.getUserName());
            String name = info == null ? "" : info.optString("nickName");
            ((TextView) convertView.findViewById(R.id.chatNameTV)).setText(
                    TextUtils.isEmpty(name) ? getString(R.string.guest) : name);
            // An unknown id passes a null URI rather than resBaseUrl on its own.
            ImageLoader.getInstance().displayImage(info == null ? null : Constants.resBaseUrl + info.optString("headImg"),
                    (ImageView) convertView.findViewById(R.id.chatHeadIV), Constants.headImageOptions);
            ((TextView) convertView.findViewById(R.id.chatLastMsgTV)).setText(
                    conversation.getLastMessage().getBody().getMessage());
            int unread = conversation.getUnreadMsgCount();
            TextView unreadTV = (TextView) convertView.findViewById(R.id.chatUnreadTV);
            unreadTV.setText(String.valueOf(unread));
            // INVISIBLE keeps the badge's space, so rows with and without unread messages keep the
            // same layout.
            unreadTV.setVisibility(unread > 0 ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }
}
