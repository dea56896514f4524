/*
 * Binds the three views of a fix-category row holder: the clickable container, its icon and its
 * name label. inject resolves each by resource id through the finder, which rejects a missing
 * view, and reset sets all three back to null.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_item_all_option_fix2$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_item_all_option_fix2 target, Object source) {
		target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
		target.fixProjectIV = (ImageView) finder.findRequiredView(source, R.id.fixProjectIV, "field 'fixProjectIV'");
		target.mFixProjectTV = (TextView) finder.findRequiredView(source, R.id.fixProjectTV, "field 'mFixProjectTV'");
	}

	public static void reset(EditOptionAdapter.ViewHolder_item_all_option_fix2 target) {
		target.mLayout = null;
		target.fixProjectIV = null;
		target.mFixProjectTV = null;
	}
}
