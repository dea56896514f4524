/*
 * Describes one picture slot with a picUrl, an isAdd flag, an attached Android View, and an int
 * urlType that goes with the TYPE_NET (1) and TYPE_LOCAL (2) constants.
 */
package com.it.technician.bean;

import android.view.View;

public class EnPicBean {
    public static final int TYPE_NET = 1;
    public static final int TYPE_LOCAL = 2;

    private String picUrl;
    private boolean isAdd;

    private View view;
    /**
     * Defaults to 0, which matches neither constant, and nothing here rejects other values, so a
     * slot whose type was never set reads as neither.
     */
    private int urlType;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }
}
