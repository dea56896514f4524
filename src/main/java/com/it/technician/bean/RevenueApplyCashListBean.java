/*
 * Wraps one page of RevenueApplyCashListItemBean records in a BaseBean subclass, with the list
 * readable through a getter only.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * One page of withdrawal records.
 */
public class RevenueApplyCashListBean extends BaseBean {
    private List<RevenueApplyCashListItemBean> list;

    public List<RevenueApplyCashListItemBean> getList() {
        return list;
    }
}
