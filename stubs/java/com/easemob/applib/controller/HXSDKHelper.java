// Stand-in for the Easemob UI helper library (applib): com.easemob.applib.controller.HXSDKHelper, the app-wide chat
// helper: keeps the chat login (id and password, in preferences), the notifier, and logs out.
package com.easemob.applib.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

public abstract class HXSDKHelper {
    private static HXSDKHelper me;

    protected Context appContext;
    private HXNotifier notifier;
    private SharedPreferences prefs;

    public HXSDKHelper() {
        me = this;
    }

    public static HXSDKHelper getInstance() {
        return me;
    }

    /**
     * This stub runs the whole set-up again on every call. The library's helper returns early once
     * it has been set up, and returns false when it runs outside the app's main process.
     */
    public synchronized boolean onInit(Context context) {
        appContext = context;
        EMChat.getInstance().init(context);
        prefs = context.getSharedPreferences("hx_sdk", Context.MODE_PRIVATE);
        notifier = new HXNotifier(context);
        return true;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }

    public String getHXId() {
        return prefs.getString("hx_id", null);
    }

    public void setHXId(String hxId) {
        prefs.edit().putString("hx_id", hxId).apply();
    }

    public String getPassword() {
        return prefs.getString("hx_password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("hx_password", password).apply();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        setPassword(null);
        EMChatManager.getInstance().logout(unbindDeviceToken, callback);
    }
}
