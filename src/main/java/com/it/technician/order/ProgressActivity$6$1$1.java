package com.it.technician.order;

import android.view.View;

import com.it.technician.bean.ImageDataBean;
import com.it.technician.utils.Utils;
import com.it.technician.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image viewer for the tapped slot. The viewer gets only the slots that hold an image.
 */
class ProgressActivity$6$1$1 implements View.OnClickListener {

    final ProgressActivity$6$1 showDetailTask;
    final int index;

    ProgressActivity$6$1$1(final ProgressActivity$6$1 showDetailTask, final int index) {
        this.showDetailTask = showDetailTask;
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        List<View> views = new ArrayList<View>();
        ArrayList<ImageDataBean> imageDatas = new ArrayList<ImageDataBean>();
        // A slot holds an image when it has a tag, the full URL. Every child is cast to
        // SquareCenterImageView.
        for (int i = 0; i < showDetailTask.loadTask.activity.imagesLayout
                .getChildCount(); i++) {
            SquareCenterImageView item = (SquareCenterImageView) showDetailTask.loadTask.activity.imagesLayout
                    .getChildAt(i);
            if (item.getTag() != null) {
                ImageDataBean bean = new ImageDataBean();
                String url = item.getTag().toString();
                bean.setPicPath(url);
                // HTTP URLs get urlType 1; anything else is type 2.
                if (Utils.isHttpUrl(url)) {
                    bean.setUrlType(1);
                } else {
                    bean.setUrlType(2);
                }
                imageDatas.add(bean);
                views.add(item);
            }
        }
        // Position among the slots that hold an image: skip empty slots before this one
        int i = index;
        // For example, with slots 0, 2 and 3 filled and slot 1 empty, tapping slot 3 gives i = 2.
        // That is s3's position in imageDatas.
        int count = 1;
        while ((index) - count >= 0){
            View v2 = showDetailTask.loadTask.activity.imagesLayout
                    .getChildAt((index) - count);
            if (v2.getTag() == null) {
                i --;
            }
            count ++;
        }
        showDetailTask.loadTask.activity.showImagePreview(v, imageDatas, i, views);
    }
}
