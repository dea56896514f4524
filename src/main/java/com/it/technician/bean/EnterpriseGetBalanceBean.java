/*
 * Wraps one EnterpriseGetBalanceItemBean in info alongside BaseBean's members, stored and returned
 * by reference.
 */
package com.it.technician.bean;

public class EnterpriseGetBalanceBean extends BaseBean {
    private EnterpriseGetBalanceItemBean info;

    public EnterpriseGetBalanceItemBean getInfo() {
        return info;
    }

    public void setInfo(EnterpriseGetBalanceItemBean info) {
        this.info = info;
    }
}
