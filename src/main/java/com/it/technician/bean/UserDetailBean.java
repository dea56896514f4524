/*
 * Holds a customer's chat id, head URL, name and phone, together with his orders as OrderItemBean
 * objects, all set and read through plain accessors.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * A customer with his orders.
 */
public class UserDetailBean {
    private String chatId;
    private String headUrl;
    private String name;
    private String phoneNumber;
    /**
     * The list is stored and returned by reference without copying. It is null until setItemList
     * is called, so callers must handle a missing list as well as an empty one.
     */
    private List<OrderItemBean> itemList;

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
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
