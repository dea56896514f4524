/*
 * Looks up the container, checkbox and plan text of a maintenance row on source and stores them in
 * the holder; reset nulls all three fields again.
 */
package com.it.technician.order.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_item_all_option_maintenance$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_all_option_maintenance target, Object source) {
        // Each lookup throws when its id is missing from source, and the description string names
        // the field in that error.
        target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
        target.mCheckBox = (CheckBox) finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
        target.mPlanTV = (TextView) finder.findRequiredView(source, R.id.planTV, "field 'mPlanTV'");
    }

    public static void reset(OrderDetailAdapter.ViewHolder_item_all_option_maintenance target) {
        target.mItemLayout = null;
        target.mCheckBox = null;
        target.mPlanTV = null;
    }
}
