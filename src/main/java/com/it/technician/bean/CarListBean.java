/*
 * Holds one letter and its brands. Both fields are mutable and stay null until set.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * The car brands under one index letter.
 */
public class CarListBean {
    private String letter;
    private List<CarBean> itemList;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public List<CarBean> getItemList() {
        return itemList;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setItemList(List<CarBean> itemList) {
        this.itemList = itemList;
    }
}
