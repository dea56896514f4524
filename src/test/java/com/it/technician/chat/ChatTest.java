/*
 * Follows chat from the main screen's message button. Logged out, the button routes to login.
 * Logged in with delivered messages, it opens the conversation list, whose row shows the sender,
 * unread count and last message and opens the chat. A second test sends text from the chat screen
 * and checks that an incoming message is shown and counted as read.
 */
package com.it.technician.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.it.car.chat.ChatActivity;
import com.it.car.chat.ChatUserListActivity;
import com.it.technician.MainActivity;
import com.it.technician.R;
import com.it.technician.ScreenTestBase;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.login.LoginActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.WebUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The conversation list from the main screen's message button, and a conversation with a customer. */
public class ChatTest extends ScreenTestBase {
    /**
     * Reads the text of one child view of a row or screen by id.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void messageButtonOpensConversationListAndARowOpensTheChat() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.messageBtn).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Type 3 marks a login started from the message button; LoginTest checks the same value.
        assertEquals(3, login.getIntExtra("type", 0));

        // Logs in through the API directly, so the login screen is not needed for the rest of the
        // test.
        assertEquals("1", ApiClient.getInstance().loginByPassword("13800000001", "123456"));
        EMChatManager.getInstance().deliverTextMessage("user301", "师傅在吗");
        // Two messages from the same sender make the unread count 2 and the second message the
        // last one shown.
        EMChatManager.getInstance().deliverTextMessage("user301", "想预约保养");
        TestUtil.settle();
        main.findViewById(R.id.messageBtn).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatUserListActivity.class.getName(), list.getComponent().getClassName());

        ChatUserListActivity a = start(ChatUserListActivity.class, list);
        final ListView lv = (ListView) a.findViewById(R.id.chatUserListView);
        // getView with a null convertView builds a fresh row each call, so the wait keeps
        // rebuilding until the sender's name has been resolved.
        TestUtil.waitFor(() -> "小陈".equals(text(lv.getAdapter().getView(0, null, lv), R.id.chatNameTV)));
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("2", text(row, R.id.chatUnreadTV));
        assertEquals("想预约保养", text(row, R.id.chatLastMsgTV));
        // Clicking row 0 opens that conversation, passing its chat id and the name shown.
        lv.performItemClick(row, 0, 0);
        Intent chat = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user301", chat.getStringExtra("chatId"));
        assertEquals("小陈", chat.getStringExtra("technicianName"));
    }

    @Test
    public void chatSendsTextAndShowsIncomingMessage() throws Exception {
        assertEquals("1", ApiClient.getInstance().loginByPassword("13800000001", "123456"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("chatId", "user301");
        intent.putExtra("orderId", "5003");
        intent.putExtra("technicianName", "小陈");
        intent.putExtra("technicianHeadUrl", "head/301.jpg");
        ChatActivity a = start(ChatActivity.class, intent);
        AppUtils.getInstance().loginEasemob(a);
        // Sending needs a logged-in chat user, and the chat login completes asynchronously.
        TestUtil.waitFor(() -> EMChatManager.getInstance().getCurrentUser() != null);
        assertEquals("小陈", ((TextView) a.findViewById(R.id.titleTV)).getText().toString());

        ((TextView) a.findViewById(R.id.chatInputET)).setText("您好，下午可以到店");
        a.findViewById(R.id.chatSendBtn).performClick();
        assertEquals("您好，下午可以到店",
                EMChatManager.getInstance().getConversation("user301").getLastMessage().getBody().getMessage());
        // A successful send clears the input box.
        assertEquals("", ((TextView) a.findViewById(R.id.chatInputET)).getText().toString());

        EMChatManager.getInstance().deliverTextMessage("user301", "好的");
        ListView lv = (ListView) a.findViewById(R.id.chatMsgListView);
        // The sent message plus the incoming reply.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("好的", text(lv.getAdapter().getView(1, null, lv), R.id.chatItemContentTV));
        // The reply arrives while its conversation is open, so it is not counted as unread.
        assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
    }
}
