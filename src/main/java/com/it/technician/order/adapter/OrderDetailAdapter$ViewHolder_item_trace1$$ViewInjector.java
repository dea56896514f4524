package com.it.technician.order.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

/**
 * Binds one trace timeline row: its texts, pictures, and the line and point views around the
 * entry.
 */
public class OrderDetailAdapter$ViewHolder_item_trace1$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_trace1 target, Object source) {
        target.mTraceTV = (TextView) finder.a(source, R.id.traceTV, "field 'mTraceTV'");
        // The contentTV view goes into the field mContent, not mContentTV.
        target.mContent = (TextView) finder.a(source, R.id.contentTV, "field 'mContent'");
        target.mTimeTV = (TextView) finder.a(source, R.id.timeTV, "field 'mTimeTV'");
        target.mPicLayout = finder.a(source, R.id.picLayout, "field 'mPicLayout'");
        target.mImagesLayout = (LinearLayout) finder.a(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mVerticalTopLine = finder.a(source, R.id.verticalTopLine, "field 'mVerticalTopLine'");
        target.mGrayPoint = finder.a(source, R.id.grayPoint, "field 'mGrayPoint'");
        target.mCarPoint = finder.a(source, R.id.carPoint, "field 'mCarPoint'");
        target.mBottomLine = finder.a(source, R.id.bottomLine, "field 'mBottomLine'");
        target.mBottomDotLine = finder.a(source, R.id.bottomDotLine, "field 'mBottomDotLine'");
    }

    /**
     * Nulls all ten view fields set by inject.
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
