/*
 * Describes one picture to preview: its path, whether it is remote or local, and where the
 * thumbnail sits on screen and how large it is.
 */
package com.it.technician.bean;

/**
 * A picture to preview: path, whether it is remote (1) or a local file (2), and the thumbnail's place on screen.
 */
public class ImageDataBean {
    private String picPath;
    /**
     * Only 1 and 2 are described, but the setter does not check the value, so any int is stored as
     * given.
     */
    private int urlType;
    /**
     * The position and size fields start at 0 until their setters are called.
     */
    private int locationX;
    private int locationY;
    private int width;
    private int height;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
