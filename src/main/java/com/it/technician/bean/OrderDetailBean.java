/*
 * Represents one section of order detail data. section_type tells which TYPE_ constant the section
 * matches, and the other fields hold what a given section uses, such as itemList, commentBean,
 * techName, planCount, or the pay_tittle and pay_time pair. Nothing in the class checks which
 * fields are filled for which type.
 */
package com.it.technician.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * The six TYPE_ constants run from 0 to 5. section_type is a plain int, so if its setter is
     * never called its default of 0 equals TYPE_ORDER_INFO.
     */
    public static final int TYPE_ORDER_INFO = 0;//订单信息type
    public static final int TYPE_CHOOSE_OPTION = 1;//已选维修项目type
    public static final int TYPE_ALL_OPTION = 2;//所有维修项目
    public static final int TYPE_ORDER_TRACE = 3;//订单追踪
    public static final int TYPE_PAY = 4;//支付信息
    public static final int TYPE_COMMENT = 5;//评价信息

    /**
     * The field is named OrderNo with a capital letter. setOrderNo can assign it without this
     * because the parameter orderNo differs in case.
     */
    private String OrderNo;
    /**
     * planCount is a primitive int that defaults to 0, while the object fields such as commentBean
     * and itemList default to null.
     */
    private int planCount;
    private CommentBean commentBean;
    private List<OrderDetailItemBean> itemList;
    private int section_type;
    private String techName;
    /**
     * pay_tittle and pay_time are declared together, and each has its own getter and setter.
     */
    private String pay_tittle,pay_time;

    public int getSection_type() {
        return section_type;
    }

    public void setSection_type(int section_type) {
        this.section_type = section_type;
    }

    public List<OrderDetailItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<OrderDetailItemBean> itemList) {
        this.itemList = itemList;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public int getPlanCount() {
        return planCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public String getTechName() {
        return techName;
    }

    public void setTechName(String techName) {
        this.techName = techName;
    }

    public String getPay_tittle() {
        return pay_tittle;
    }

    public void setPay_tittle(String pay_tittle) {
        this.pay_tittle = pay_tittle;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}
