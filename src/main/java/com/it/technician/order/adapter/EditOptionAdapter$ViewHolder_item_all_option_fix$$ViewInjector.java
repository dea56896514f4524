/*
 * Binds the four views of a fix-entry row holder: a text label, an add image and two vertical
 * wheels. inject looks up each view by resource id through the finder, which fails on any missing
 * view. reset sets all four fields back to null so the holder no longer references the row.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_item_all_option_fix$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_item_all_option_fix target, Object source) {
		target.mFixTV = (TextView) finder.findRequiredView(source, R.id.fixTV, "field 'mFixTV'");
		target.mAddIV = (ImageView) finder.findRequiredView(source, R.id.addIV, "field 'mAddIV'");
		target.mLeftWheel = (WheelVerticalView) finder.findRequiredView(source, R.id.leftWheel, "field 'mLeftWheel'");
		target.mRightWheel = (WheelVerticalView) finder.findRequiredView(source, R.id.rightWheel, "field 'mRightWheel'");
	}

	public static void reset(EditOptionAdapter.ViewHolder_item_all_option_fix target) {
		target.mFixTV = null;
		target.mAddIV = null;
		target.mLeftWheel = null;
		target.mRightWheel = null;
	}
}
