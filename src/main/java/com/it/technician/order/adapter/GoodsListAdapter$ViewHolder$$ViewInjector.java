/*
 * Looks up the item layout and the goods name views of a goods row by resource id into a
 * GoodsListAdapter.ViewHolder. It fails with the field name if either id is missing, and reset
 * nulls both fields again.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class GoodsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsListAdapter.ViewHolder target, Object source) {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mGoodsNameTV = (TextView) finder.findRequiredView(source, R.id.goodsNameTV, "field 'mGoodsNameTV'");
  }

  public static void reset(GoodsListAdapter.ViewHolder target) {
    target.mItemLayout = null;
    target.mGoodsNameTV = null;
  }
}
