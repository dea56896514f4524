/*
 * Holds one order as a read-only record. Plain strings carry the ids, state, times, location, car
 * and content. Nested beans carry the user info, the quotation, the sales activity and the planned
 * project items. Numbers such as odometer, pushCount and the coordinates arrive as strings, so
 * callers must parse them themselves.
 */
package com.it.technician.bean;

import java.util.ArrayList;

/**
 * The full order as the order detail call returns it.
 */
public class EditOrderItemBean {
    private String orderId;
    private String state;
    private String orderType;
    private String addTime;
    private String appTime;
    private String odometer;
    private String content;
    private String showVoice;
    private String showImgs;
    private String pushCount;
    private String longitude;
    private String latitude;
    private String address;
    private String plate;
    /**
     * The field name is upper case, so with Gson's default naming the reply key must be VIN
     * exactly.
     */
    private String VIN;
    private String brandLogo;
    private String brandName;
    private String model;
    private String techId;
    /**
     * This is a nested object of the reply and stays null when the reply has no userInfo.
     */
    private UserInfoItemBean userInfo;
    /**
     * Stays null when the reply has no myQuotInfo object.
     */
    private QuotationBean myQuotInfo;
    private EditOrderSellActivityInfoBean sellActivityInfo;
    private ArrayList<ProjectItemBean> planItemList;

    public String getOrderId() {
        return orderId;
    }

    public String getState() {
        return state;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAppTime() {
        return appTime;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getContent() {
        return content;
    }

    public String getShowVoice() {
        return showVoice;
    }

    public String getShowImgs() {
        return showImgs;
    }

    public String getPushCount() {
        return pushCount;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }

    public String getPlate() {
        return plate;
    }

    public String getVIN() {
        return VIN;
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

    public String getTechId() {
        return techId;
    }

    public UserInfoItemBean getUserInfo() {
        return userInfo;
    }

    public QuotationBean getMyQuotInfo() {
        return myQuotInfo;
    }

    public EditOrderSellActivityInfoBean getSellActivityInfo() {
        return sellActivityInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show in this order.
     */
    public ArrayList<ProjectItemBean> getPlanItemList() {
        return planItemList;
    }
}
