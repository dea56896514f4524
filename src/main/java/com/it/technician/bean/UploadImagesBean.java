/*
 * Wraps a list of UploadImagesItemBean entries alongside BaseBean's members, and stores the list
 * reference unchanged.
 */
package com.it.technician.bean;

import java.util.List;

public class UploadImagesBean extends BaseBean {
    private List<UploadImagesItemBean> list;

    public List<UploadImagesItemBean> getList() {
        return list;
    }

    public void setList(List<UploadImagesItemBean> list) {
        this.list = list;
    }
}
