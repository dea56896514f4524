/*
 * Wraps a list of JoinItemBean entries alongside BaseBean's members, stored by reference.
 */
package com.it.technician.bean;

import java.util.List;

public class JoinBean extends BaseBean {
    private List<JoinItemBean> list;

    public List<JoinItemBean> getList() {
        return list;
    }

    public void setList(List<JoinItemBean> list) {
        this.list = list;
    }
}
