/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 提交方案成功
 */
public class SendPlanSuccessEvent {
    public SendPlanSuccessEvent() {
    }
}
