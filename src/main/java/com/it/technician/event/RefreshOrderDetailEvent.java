/*
 * Carries only the order id, fixed at construction, so a subscriber can compare it with the order
 * it shows.
 */
package com.it.technician.event;

/**
 * A push message about an order: its detail screen reloads.
 */
public class RefreshOrderDetailEvent {
    private String orderId;

    public RefreshOrderDetailEvent(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
