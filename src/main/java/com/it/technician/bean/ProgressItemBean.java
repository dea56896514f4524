/*
 * Holds one trace entry: ids that link it to an order and a quotation, times, text, images, a
 * traceType, and amount-like fields. Every field is a String with a plain getter and setter, so
 * nothing is parsed, checked or defaulted here. ProgressBean lists this type, and
 * SubmitProgressReturnBean returns a single one.
 */
package com.it.technician.bean;

public class ProgressItemBean {
    private String id;
    /**
     * orderId and quotId are plain strings, and nothing here ties them to each other or to this
     * entry's id.
     */
    private String orderId;
    private String quotId;

    //送达
    private String atTime;

    //任务完成
    private String traceTime;

    //完成任务的描述
    private String content;

    //任务完成的照片
    private String imgs;

    //追踪消息的类型
    private String traceType;

    /**
     * nowTotal, addPrice and nowAssess are Strings, so any sum or comparison needs the caller to
     * parse them. Null or non-numeric text is stored unchanged.
     */
    private String nowTotal;

    /**
     * duration is also a String, and this class fixes neither its unit nor its format.
     */
    private String duration;

    /**
     * Like traceType, senderUserType is a free string with no set of allowed values enforced here.
     */
    private String senderUserType;

    private String addPrice;

    private String nowAssess;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getQuotId() {
        return quotId;
    }

    public void setQuotId(String quotId) {
        this.quotId = quotId;
    }

    public String getAtTime() {
        return atTime;
    }

    public void setAtTime(String atTime) {
        this.atTime = atTime;
    }

    public String getTraceTime() {
        return traceTime;
    }

    public void setTraceTime(String traceTime) {
        this.traceTime = traceTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getTraceType() {
        return traceType;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }

    public String getNowTotal() {
        return nowTotal;
    }

    public void setNowTotal(String nowTotal) {
        this.nowTotal = nowTotal;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSenderUserType() {
        return senderUserType;
    }

    public void setSenderUserType(String senderUserType) {
        this.senderUserType = senderUserType;
    }

    public String getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(String addPrice) {
        this.addPrice = addPrice;
    }

    public String getNowAssess() {
        return nowAssess;
    }

    public void setNowAssess(String nowAssess) {
        this.nowAssess = nowAssess;
    }
}
