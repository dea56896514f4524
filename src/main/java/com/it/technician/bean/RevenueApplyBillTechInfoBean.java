/*
 * Holds the head image and name of the technician shown with a bill, both read-only.
 */
package com.it.technician.bean;

/**
 * The technician of a bill.
 */
public class RevenueApplyBillTechInfoBean {
    private String headImg;
    private String name;

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }
}
