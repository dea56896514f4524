// Stand-in for the Easemob chat SDK: com.easemob.chat.TextMessageBody, the text of a message.
package com.easemob.chat;

public class TextMessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
