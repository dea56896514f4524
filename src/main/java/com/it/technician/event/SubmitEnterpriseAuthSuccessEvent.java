/*
 * Carries no data, so subscribers can tell it apart only by its class.
 */
package com.it.technician.event;

/*
*企业认证提交成功
*
*/
public class SubmitEnterpriseAuthSuccessEvent {
    public SubmitEnterpriseAuthSuccessEvent() {
    }
}
