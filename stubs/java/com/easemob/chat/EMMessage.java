// Stand-in for the Easemob chat SDK: com.easemob.chat.EMMessage, a text chat message (sent or received).
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {

    public enum Direct {
        SEND, RECEIVE
    }

    public Direct direct;
    String from;
    String to;
    long msgTime = System.currentTimeMillis();
    private final TextMessageBody body;
    private final Map<String, String> attributes = new HashMap<String, String>();

    EMMessage(Direct direct, String from, String to, String content) {
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = new TextMessageBody(content);
    }

    /** A text message from the logged-in user to {@code username}. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Direct.SEND, EMChatManager.getInstance().getCurrentUser(), username, content);
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public TextMessageBody getBody() {
        return body;
    }

    /**
     * Attributes are stored here but cannot be read back, unlike the real EMMessage, which has
     * getters such as getStringAttribute.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }
}
