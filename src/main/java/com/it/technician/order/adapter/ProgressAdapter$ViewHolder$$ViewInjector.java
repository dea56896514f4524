/*
 * Binds the five views of a progress row onto ProgressAdapter.ViewHolder and clears them again:
 * two text views, plus three plain views for the timeline line and its two markers.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class ProgressAdapter$ViewHolder$$ViewInjector
{

    public ProgressAdapter$ViewHolder$$ViewInjector()
    {
    }

    /**
     * Every id is required, so findRequiredView fails with the quoted field name if one is
     * missing; only the two text views are cast.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.ProgressAdapter.ViewHolder viewholder, Object obj)
    {
        viewholder.mTextTV = (TextView)finder.findRequiredView(obj, R.id.textTV, "field 'mTextTV'");
        viewholder.mTimeTV = (TextView)finder.findRequiredView(obj, R.id.timeTV, "field 'mTimeTV'");
        viewholder.mVerticalTopLine = finder.findRequiredView(obj, R.id.verticalTopLine, "field 'mVerticalTopLine'");
        viewholder.mGrayPoint = finder.findRequiredView(obj, R.id.grayPoint, "field 'mGrayPoint'");
        viewholder.mCarPoint = finder.findRequiredView(obj, R.id.carPoint, "field 'mCarPoint'");
    }

    /**
     * Nulls all five fields, so the holder must be injected again before its next bind.
     */
    public static void reset(com.it.technician.order.adapter.ProgressAdapter.ViewHolder viewholder)
    {
        viewholder.mTextTV = null;
        viewholder.mTimeTV = null;
        viewholder.mVerticalTopLine = null;
        viewholder.mGrayPoint = null;
        viewholder.mCarPoint = null;
    }
}
