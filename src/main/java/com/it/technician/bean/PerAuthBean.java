/*
 * Pairs a list of CertListItemBean entries with an int sectionType, along with the TYPE_NORMAL (0)
 * and TYPE_BOTTOM (1) constants.
 */
package com.it.technician.bean;

import java.util.List;

public class PerAuthBean {
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_BOTTOM = 1;

    /**
     * Defaults to 0, equal to TYPE_NORMAL, when setSectionType is never called. Other values are
     * not rejected.
     */
    private int sectionType;

    private List<CertListItemBean> itemList;

    public List<CertListItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CertListItemBean> itemList) {
        this.itemList = itemList;
    }

    public int getSectionType() {
        return sectionType;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }
}
