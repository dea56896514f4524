/*
 * Holds one bill: the technician as a nested RevenueApplyBillTechInfoBean, the order type, the pay
 * time, the state, and the total and paid amounts.
 */
package com.it.technician.bean;

/**
 * A bill.
 */
public class RevenueApplyBillListItemBean {
    private RevenueApplyBillTechInfoBean techInfo;
    private String orderType;
    private String payTime;
    private String state;
    /**
     * Both amounts are strings, and the difference between the total and the paid amount is not
     * computed here.
     */
    private String totalMoney;
    private String payMoney;

    public RevenueApplyBillTechInfoBean getTechInfo() {
        return techInfo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getState() {
        return state;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }
}
