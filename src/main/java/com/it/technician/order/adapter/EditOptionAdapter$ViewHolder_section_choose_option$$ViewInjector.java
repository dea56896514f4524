/*
 * Binds the title and count labels of the chosen-options section header holder through the finder,
 * which fails on a missing id, and reset clears both fields.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_section_choose_option$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_section_choose_option target, Object source) {
		target.mTv1 = (TextView) finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
		target.mCountTV = (TextView) finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'");
	}

	public static void reset(EditOptionAdapter.ViewHolder_section_choose_option target) {
		target.mTv1 = null;
		target.mCountTV = null;
	}
}
