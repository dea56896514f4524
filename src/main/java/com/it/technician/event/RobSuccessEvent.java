/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 抢单成功
 */
public class RobSuccessEvent {
    public RobSuccessEvent() {
    }
}
