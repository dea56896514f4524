/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 退出登录
 */
public class ExitLoginEvent {
    public ExitLoginEvent() {
    }
}
