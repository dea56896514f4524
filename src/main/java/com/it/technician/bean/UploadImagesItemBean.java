package com.it.technician.bean;

/**
 * An item of UploadImagesBean.
 */
public class UploadImagesItemBean {
}
