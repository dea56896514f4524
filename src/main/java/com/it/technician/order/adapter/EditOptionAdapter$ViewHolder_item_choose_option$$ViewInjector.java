/*
 * Binds the seven views of a chosen-option row holder and wires one click handler. inject resolves
 * each field by resource id through the finder, which requires the view to exist. It then attaches
 * a debounced listener to the itemLayout view that forwards to the holder's itemLayout method.
 * reset clears the seven fields but does not remove that listener from the view.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class EditOptionAdapter$ViewHolder_item_choose_option$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final EditOptionAdapter.ViewHolder_item_choose_option target, Object source) {
		target.mChooseIV = (ImageView) finder.findRequiredView(source, R.id.chooseIV, "field 'mChooseIV'");
		target.mItemNameTV = (TextView) finder.findRequiredView(source, R.id.itemNameTV, "field 'mItemNameTV'");
		target.mGoodsNameLayout = finder.findRequiredView(source, R.id.goodsNameLayout, "field 'mGoodsNameLayout'");
		target.mGoodsNameTV = (TextView) finder.findRequiredView(source, R.id.goodsNameTV, "field 'mGoodsNameTV'");
		target.mGoodsPriceTV = (TextView) finder.findRequiredView(source, R.id.goodsPriceTV, "field 'mGoodsPriceTV'");
		target.mManPriceTV = (TextView) finder.findRequiredView(source, R.id.manPriceTV, "field 'mManPriceTV'");
		target.arrow = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
		// The listener is attached directly to the looked-up view and not kept in any field; the
		// debouncing base class collapses rapid repeated taps into one call of itemLayout.
		finder.findRequiredView(source, R.id.itemLayout, "method 'itemLayout'").setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					target.itemLayout();
				}
			}
		);
	}

	public static void reset(EditOptionAdapter.ViewHolder_item_choose_option target) {
		target.mChooseIV = null;
		target.mItemNameTV = null;
		target.mGoodsNameLayout = null;
		target.mGoodsNameTV = null;
		target.mGoodsPriceTV = null;
		target.mManPriceTV = null;
		target.arrow = null;
	}
}
