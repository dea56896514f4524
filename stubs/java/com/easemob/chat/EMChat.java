// Stand-in for the Easemob chat SDK: com.easemob.chat.EMChat, starts the chat service. Like the real SDK's auto-login,
// the last logged-in user is logged in again when the service starts; messages and listeners live in memory,
// so it starts with none.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        EMChatManager.getInstance().start(context.getSharedPreferences("easemob_chat", Context.MODE_PRIVATE));
    }
}
