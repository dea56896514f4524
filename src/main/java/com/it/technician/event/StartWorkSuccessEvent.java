/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 确认开工成功
 */
public class StartWorkSuccessEvent {
    public StartWorkSuccessEvent() {
    }
}
