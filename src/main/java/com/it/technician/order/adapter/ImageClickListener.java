/*
 * Opens the image preview for a row of thumbnails. On click it walks the children of the given
 * layout and turns each tagged image view into an ImageDataBean, using the tag as the path and URL
 * type 1. It then passes those beans, the matching views and the stored position to the activity.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.it.technician.bean.ImageDataBean;
import com.it.technician.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

class ImageClickListener implements View.OnClickListener {
    final LinearLayout layout;
    final int position;
    final OrderDetailAdapter adapter;

    ImageClickListener(OrderDetailAdapter adapter, LinearLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ImageDataBean> list = new ArrayList<ImageDataBean>();
        List<View> imageList = new ArrayList<View>();
        for (int index = 0; index < layout.getChildCount(); index++) {
            // Every child is cast to SquareCenterImageView, so a child of any other view type
            // makes the click throw ClassCastException.
            SquareCenterImageView buttonImage = (SquareCenterImageView) layout.getChildAt(index);
            // Untagged children are skipped, so the bean list and view list stay index-aligned
            // with each other but can be shorter than the child count: three children with one
            // untagged give two entries.
            if (buttonImage.getTag() != null) {
                ImageDataBean bean = new ImageDataBean();
                bean.setPicPath(buttonImage.getTag().toString());
                bean.setUrlType(1);
                list.add(bean);
                imageList.add(buttonImage);
            }
        }
        adapter.activity.showImagePreview(v, list, position, imageList);
    }
}
