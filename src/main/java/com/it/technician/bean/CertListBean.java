/*
 * Carries a list of CertListItemBean entries alongside BaseBean's members, and stores the list
 * reference as given.
 */
package com.it.technician.bean;

import java.util.List;

public class CertListBean extends BaseBean {
    private List<CertListItemBean> list;

    public List<CertListItemBean> getList() {
        return list;
    }

    public void setList(List<CertListItemBean> list) {
        this.list = list;
    }
}
