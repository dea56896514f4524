/*
 * Holds a message text and its time as strings with getters only, and is Serializable like
 * OrderItemBean, which holds it.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * The latest message of an order.
 */
public class MsgBean implements Serializable {
    private String text;
    private String time;

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
