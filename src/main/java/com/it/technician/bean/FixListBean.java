/*
 * Wraps a list of FixItemBean entries alongside BaseBean's members, stored by reference.
 */
package com.it.technician.bean;

import java.util.List;

public class FixListBean extends BaseBean {
    private List<FixItemBean> list;

    public List<FixItemBean> getList() {
        return list;
    }

    public void setList(List<FixItemBean> list) {
        this.list = list;
    }
}
