/*
 * Wraps one page of RevenueApplyBillListItemBean objects in a BaseBean subclass, and setList
 * stores the given list reference without copying it.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * One page of bills.
 */
public class RevenueApplyBillListBean extends BaseBean {
    private List<RevenueApplyBillListItemBean> list;

    public List<RevenueApplyBillListItemBean> getList() {
        return list;
    }

    public void setList(List<RevenueApplyBillListItemBean> list) {
        this.list = list;
    }
}
