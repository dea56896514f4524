/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

public class PickUpCarSuccessEvent {
    public PickUpCarSuccessEvent() {
    }
}
