/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

//刷新头像
public class RefreshHeadEvent {
    public RefreshHeadEvent() {
    }
}
