/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/*
*个人认证提交成功
*
*/
public class SubmitPerAuthSuccessEvent {
    public SubmitPerAuthSuccessEvent() {
    }
}
