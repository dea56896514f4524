/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 登录成功
 */
public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
