/*
 * Carries one EnterpriseItemBean in comInfo alongside BaseBean's members, held by reference.
 */
package com.it.technician.bean;

public class EnterpriseBean extends BaseBean {
    private EnterpriseItemBean comInfo;

    public EnterpriseItemBean getComInfo() {
        return comInfo;
    }

    public void setComInfo(EnterpriseItemBean comInfo) {
        this.comInfo = comInfo;
    }
}
