/*
 * Posted with no data on the default EventBus when a push notification arrives.
 */
package com.it.technician.event;

public class NewOrderEvent {
    public NewOrderEvent() {
    }
}
