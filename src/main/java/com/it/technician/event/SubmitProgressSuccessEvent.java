/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 提交进度成功
 */
public class SubmitProgressSuccessEvent {
    public SubmitProgressSuccessEvent() {
    }
}
