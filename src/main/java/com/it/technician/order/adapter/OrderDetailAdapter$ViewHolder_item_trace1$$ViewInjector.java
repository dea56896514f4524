/*
 * Looks up the ten views of a trace row on source and stores them in the holder, then nulls them
 * again in reset. Unlike the choose-option and order-info injectors, it sets no click listener.
 */
package com.it.technician.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_item_trace1$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_trace1 target, Object source) {
        target.mTraceTV = (TextView) finder.findRequiredView(source, R.id.traceTV, "field 'mTraceTV'");
        // The field is named mContent while its id is contentTV; the description string carries
        // the field name for the missing-view error.
        target.mContent = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContent'");
        target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mPicLayout = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
        target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        // The line and point views are kept as plain View, so they need no particular widget class
        // in the layout.
        target.mVerticalTopLine = finder.findRequiredView(source, R.id.verticalTopLine, "field 'mVerticalTopLine'");
        target.mGrayPoint = finder.findRequiredView(source, R.id.grayPoint, "field 'mGrayPoint'");
        target.mCarPoint = finder.findRequiredView(source, R.id.carPoint, "field 'mCarPoint'");
        target.mBottomLine = finder.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
        target.mBottomDotLine = finder.findRequiredView(source, R.id.bottomDotLine, "field 'mBottomDotLine'");
    }

    /**
     * Nulls each of the ten fields set in inject.
     */
    public static void reset(OrderDetailAdapter.ViewHolder_item_trace1 target) {
        target.mTraceTV = null;
        target.mContent = null;
        target.mTimeTV = null;
        target.mPicLayout = null;
        target.mImagesLayout = null;
        target.mVerticalTopLine = null;
        target.mGrayPoint = null;
        target.mCarPoint = null;
        target.mBottomLine = null;
        target.mBottomDotLine = null;
    }
}
