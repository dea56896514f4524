/*
 * Wraps a list of RevenueBankItemListBean entries alongside BaseBean's members, and stores the
 * list as given.
 */
package com.it.technician.bean;

import java.util.List;

public class RevenueBankListBean extends BaseBean {
    private List<RevenueBankItemListBean> list;

    public List<RevenueBankItemListBean> getList() {
        return list;
    }

    public void setList(List<RevenueBankItemListBean> list) {
        this.list = list;
    }
}
