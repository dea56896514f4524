/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

//解绑成功
public class RelieveSuccessEvent {
    public RelieveSuccessEvent() {
    }
}
