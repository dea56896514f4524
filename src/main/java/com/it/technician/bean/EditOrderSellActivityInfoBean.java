/*
 * Only the activity name is parsed, and it is read through the getter alone.
 */
package com.it.technician.bean;

/**
 * The sales activity an order belongs to.
 */
public class EditOrderSellActivityInfoBean {
    private String activityName;

    public String getActivityName() {
        return activityName;
    }
}
