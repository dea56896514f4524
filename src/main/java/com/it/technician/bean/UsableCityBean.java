/*
 * Wraps a list of UsableCityItemBean entries alongside BaseBean's members, kept exactly as passed.
 */
package com.it.technician.bean;

import java.util.List;

public class UsableCityBean extends BaseBean {
    private List<UsableCityItemBean> list;

    public List<UsableCityItemBean> getList() {
        return list;
    }

    public void setList(List<UsableCityItemBean> list) {
        this.list = list;
    }
}
