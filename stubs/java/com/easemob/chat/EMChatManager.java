// Stand-in for the Easemob chat SDK: com.easemob.chat.EMChatManager, the chat service. Conversations and messages are
// kept in memory; deliverTextMessage is the service side: a customer's message arriving for the logged-in user.
package com.easemob.chat;

import android.content.SharedPreferences;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> listeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private volatile String currentUser;
    /** Where the logged-in user is remembered. */
    private SharedPreferences prefs;

    public static EMChatManager getInstance() {
        return instance;
    }

    /** Service start (EMChat.init): the remembered user is logged in again, nothing else is kept. */
    synchronized void start(SharedPreferences preferences) {
        prefs = preferences;
        currentUser = prefs.getString("user", null);
        conversations.clear();
        listeners.clear();
    }

    /** Logs in to the chat service; the callback comes on a worker thread, as from the real service. */
    public void login(final String username, final String password, final EMCallBack callback) {
        new Thread(new Runnable() {
            public void run() {
                // Any non-empty name and password is accepted here, while the real service checks
                // the pair against the account on its server.
                if (username == null || username.length() == 0 || password == null || password.length() == 0) {
                    callback.onError(-1, "invalid username or password");
                    return;
                }
                currentUser = username;
                prefs.edit().putString("user", username).apply();
                callback.onSuccess();
            }
        }).start();
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        prefs.edit().remove("user").apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The conversations live in memory for the whole session, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : new ArrayList<EMConversation>(conversations.values())) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Adds the message to its conversation and sends it; fails when nobody is logged in. */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        getConversation(message.getTo()).addMessage(message);
        if (callback == null) {
            return;
        }
        if (currentUser == null) {
            callback.onError(-1, "not logged in");
        } else {
            callback.onSuccess();
        }
    }

    /** The service delivering a text message from {@code from}: stored as unread, then announced to the listeners. */
    public EMMessage deliverTextMessage(String from, String content) {
        EMMessage message = new EMMessage(EMMessage.Direct.RECEIVE, from, currentUser, content);
        getConversation(from).addMessage(message);
        notifyListeners(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
        return message;
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        listeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(EMNotifierEvent event) {
        Map<EMEventListener, List<EMNotifierEvent.Event>> copy;
        synchronized (this) {
            copy = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>(listeners);
        }
        for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : copy.entrySet()) {
            if (entry.getValue().contains(event.getEvent())) {
                entry.getKey().onEvent(event);
            }
        }
    }
}
