/*
 * Wraps one RevenueApplyCashItemBean in info alongside BaseBean's members, held by reference.
 */
package com.it.technician.bean;

public class RevenueApplyCashBean extends BaseBean {
    private RevenueApplyCashItemBean info;

    public RevenueApplyCashItemBean getInfo() {
        return info;
    }

    public void setInfo(RevenueApplyCashItemBean info) {
        this.info = info;
    }
}
