/*
 * Wraps a list of GoodsListItemBean entries alongside BaseBean's members, and holds the list
 * exactly as passed.
 */
package com.it.technician.bean;

import java.util.List;

public class GoodsListBean extends BaseBean {
    private List<GoodsListItemBean> list;

    public List<GoodsListItemBean> getList() {
        return list;
    }

    public void setList(List<GoodsListItemBean> list) {
        this.list = list;
    }
}
