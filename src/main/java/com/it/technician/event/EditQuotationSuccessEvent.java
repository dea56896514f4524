/*
 * Mutable holder of an order id, a quotation id, an int position and two strings, earnest and
 * assess. All five are set together by the constructor, and each has its own getter and setter for
 * later changes.
 */
package com.it.technician.event;

/**
 * 修改选项卡成功的事件
 */
public class EditQuotationSuccessEvent {
    private String orderId;
    private String quotationId;
    private int position;
    private String earnest;
    private String assess;

    /**
     * The arguments are positional and four of them are Strings, so swapping orderId with
     * quotationId, or earnest with assess, still compiles and silently mislabels the values.
     */
    public EditQuotationSuccessEvent(String  orderId,String quotationId, int position,  String earnest, String assess) {
        this.orderId = orderId;
        this.quotationId=quotationId;
        this.position = position;
        this.earnest = earnest;
        this.assess = assess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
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

    public String getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(String quotationId) {
        this.quotationId = quotationId;
    }
}
