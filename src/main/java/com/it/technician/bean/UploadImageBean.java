/*
 * Extends BaseBean with the relative image path, which can only be read through a getter.
 */
package com.it.technician.bean;

/**
 * Reply of the head image upload: the stored relative path.
 */
public class UploadImageBean extends BaseBean {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
