/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

//刷新企业信息
public class RefreshEnInfoEvent {
    public RefreshEnInfoEvent() {
    }
}
