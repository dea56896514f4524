/*
 * Groups a list of CityItemBean entries under one firstLetter value, and the constructor sets both
 * through the setters.
 */
package com.it.technician.bean;

import java.util.List;

public class CityBean {
    private String firstLetter;

    private List<CityItemBean> itemList;

    /**
     * Neither argument is checked or copied. A null or empty itemList is stored as is, and later
     * changes to the caller's list show through getItemList.
     */
    public CityBean(String firstLetter, List<CityItemBean> itemList) {
        setFirstLetter(firstLetter);

        setItemList(itemList);
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<CityItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<CityItemBean> itemList) {
        this.itemList = itemList;
    }
}
