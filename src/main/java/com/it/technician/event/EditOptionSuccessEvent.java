/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/**
 * 编辑选项卡修改成功
 */
public class EditOptionSuccessEvent {
    public EditOptionSuccessEvent() {
    }
}
