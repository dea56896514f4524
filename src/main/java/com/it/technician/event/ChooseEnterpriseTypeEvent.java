/*
 * Holds the chosen type as an int and the path of the proof picture. Both are filled through
 * setters after construction, and the type starts at 0.
 */
package com.it.technician.event;

/**
 * The enterprise type chosen (1 4S, 2 comprehensive, 3 fast) and the picture that proves it.
 */
public class ChooseEnterpriseTypeEvent {
    private int type;
    private String picPath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
