/*
 * Wraps one page of OrderItemBean objects in a BaseBean subclass, with the list readable through a
 * getter only.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean extends BaseBean {
    private List<OrderItemBean> list;

    public List<OrderItemBean> getList() {
        return list;
    }
}
