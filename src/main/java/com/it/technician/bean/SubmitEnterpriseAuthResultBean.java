/*
 * Wraps one EnterpriseItemBean in comInfo alongside BaseBean's members, the same nested type that
 * EnterpriseBean holds.
 */
package com.it.technician.bean;

public class SubmitEnterpriseAuthResultBean extends BaseBean {
    private EnterpriseItemBean comInfo;

    public EnterpriseItemBean getComInfo() {
        return comInfo;
    }

    public void setComInfo(EnterpriseItemBean comInfo) {
        this.comInfo = comInfo;
    }
}
