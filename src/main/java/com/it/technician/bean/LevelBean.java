/*
 * Holds one section of the level screen: a type, a top text, a title and the section's rows as
 * LevelItemBean objects.
 */
package com.it.technician.bean;

import java.util.List;

/**
 * A section of the level screen.
 */
public class LevelBean {
    private int type;
    private String topText;
    private String title;
    /**
     * The list is stored and returned as the same reference, not a copy, and stays null until
     * setItemList is called.
     */
    private List<LevelItemBean> itemList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LevelItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<LevelItemBean> itemList) {
        this.itemList = itemList;
    }
}
