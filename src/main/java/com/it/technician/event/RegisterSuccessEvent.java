/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 注册成功
 */
public class RegisterSuccessEvent {
    public RegisterSuccessEvent() {
    }
}
