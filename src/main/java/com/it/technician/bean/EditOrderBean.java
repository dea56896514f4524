/*
 * Carries one EditOrderItemBean in orderInfo alongside BaseBean's members, stored and returned by
 * reference.
 */
package com.it.technician.bean;

public class EditOrderBean extends BaseBean {
    private EditOrderItemBean orderInfo;

    public EditOrderItemBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(EditOrderItemBean orderInfo) {
        this.orderInfo = orderInfo;
    }
}
