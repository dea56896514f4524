/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 确认转单成功
 */
public class TransferSuccessEvent {
    public TransferSuccessEvent() {
    }
}
