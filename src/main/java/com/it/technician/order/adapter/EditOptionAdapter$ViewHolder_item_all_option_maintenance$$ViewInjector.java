/*
 * Binds the row container, check box and plan label of a maintenance-option holder through the
 * finder, which fails on any missing id. reset nulls the same three fields so a detached row view
 * is no longer held by the holder.
 */
package com.it.technician.order.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_item_all_option_maintenance$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_item_all_option_maintenance target, Object source) {
		target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
		target.mCheckBox = (CheckBox) finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
		target.mPlanTV = (TextView) finder.findRequiredView(source, R.id.planTV, "field 'mPlanTV'");
	}

	public static void reset(EditOptionAdapter.ViewHolder_item_all_option_maintenance target) {
		target.mItemLayout = null;
		target.mCheckBox = null;
		target.mPlanTV = null;
	}
}
