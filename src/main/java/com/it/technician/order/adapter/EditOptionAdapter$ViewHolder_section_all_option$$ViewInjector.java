/*
 * Binds the five views of the all-options section header holder: the container, two labels, the
 * count label and the arrow. Each is resolved by id through the finder, which fails on a missing
 * view, and reset nulls all five fields.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_section_all_option$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_section_all_option target, Object source) {
		target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
		target.mTv1 = (TextView) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
		target.mCountTV = (TextView) finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'");
		target.mTv2 = (TextView) finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
		target.arrow = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
	}

	public static void reset(EditOptionAdapter.ViewHolder_section_all_option target) {
		target.mLayout = null;
		target.mTv1 = null;
		target.mCountTV = null;
		target.mTv2 = null;
		target.arrow = null;
	}
}
