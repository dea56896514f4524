// Stand-in for the Easemob chat SDK: com.easemob.chat.EMGroupManager. The app has no group chats, so no groups are kept.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /** Loads the user's groups into memory: this stand-in keeps none. */
    public void loadAllGroups() {
    }
}
