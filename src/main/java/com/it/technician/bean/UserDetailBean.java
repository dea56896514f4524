package com.it.technician.bean;

import java.util.List;

/**
 * A customer with his orders.
 */
public class UserDetailBean {
    private String chartId;
    private String headUrl;
    private String name;
    private String phoneNumber;
    private List<OrderItemBean> itemList;

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<OrderItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderItemBean> itemList) {
        this.itemList = itemList;
    }
}
