/*
 * Carries a single CommentInfoBean in info, alongside whatever BaseBean provides.
 */
package com.it.technician.bean;

public class CommentBean extends BaseBean {
    private CommentInfoBean info;

    public CommentInfoBean getInfo() {
        return info;
    }

    public void setInfo(CommentInfoBean info) {
        this.info = info;
    }
}
