/*
 * Carries a quotation: links through orderId, quotId, comId, techId and userId, a state and
 * details, the amounts total, earnest and assess, and an itemInfo list of QuotationItemBean. It
 * implements Serializable, so the whole object can go through Java serialization.
 */
package com.it.technician.bean;

import java.io.Serializable;
import java.util.List;

public class QuotationBean implements Serializable {
    private String orderId;
    private String quotId;
    /**
     * total, earnest and assess are kept as Strings, so arithmetic on them needs parsing by the
     * caller, and null or non-numeric text is kept unchanged.
     */
    private String total;
    /**
     * Serializing this bean also serializes itemInfo. The list and its QuotationItemBean entries
     * must be serializable at runtime, or writing fails with NotSerializableException.
     */
    private List<QuotationItemBean> itemInfo;

    private String assess;
    private String comId;
    /**
     * state is a free string, and no allowed values are checked here.
     */
    private String state;
    private String techId;
    private String details;
    private String earnest;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getComId() {
        return comId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTechId() {
        return techId;
    }

    public void setTechId(String techId) {
        this.techId = techId;
    }

    public String getEarnest() {
        return earnest;
    }

    public void setEarnest(String earnest) {
        this.earnest = earnest;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public List<QuotationItemBean> getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(List<QuotationItemBean> itemInfo) {
        this.itemInfo = itemInfo;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
