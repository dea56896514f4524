/*
 * Holds one withdrawal record: its cash amount, its apply time and its state, all strings with
 * getters only.
 */
package com.it.technician.bean;

/**
 * A withdrawal record.
 */
public class RevenueApplyCashListItemBean {
    private String cash;
    private String applyTime;
    private String state;

    public String getCash() {
        return cash;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getState() {
        return state;
    }
}
