/*
 * Describes one order for a list: its id, type and state, car brand, model and logo, odometer,
 * content and add time, all as strings. It also holds a nested user, the latest message and the
 * technician's quotation. Every field has only a getter, so within this class the values are
 * read-only. The class is Serializable, and MsgBean and UserInfoItemBean, which it holds, are
 * Serializable too.
 */
package com.it.technician.bean;

import java.io.Serializable;

/**
 * An order in a list.
 */
public class OrderItemBean implements Serializable {
    private String orderId;
    private String orderType;
    /**
     * State and odometer are strings, not enums or numbers, so callers must compare or parse them.
     */
    private String state;
    private String odometer;
    private String content;
    private String brandLogo;
    private String brandName;
    private String model;
    private String carName;
    private String carLogo;
    private String addTime;
    private UserInfoItemBean userInfo;
    private MsgBean msg;
    private QuotationBean myQuotInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getState() {
        return state;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getContent() {
        return content;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getModel() {
        return model;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public String getAddTime() {
        return addTime;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public QuotationBean getMyQuotInfo() {
        return myQuotInfo;
    }
}
