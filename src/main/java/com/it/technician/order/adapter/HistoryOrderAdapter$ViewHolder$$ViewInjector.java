/*
 * Binds the eight views of a history order row into a HistoryOrderAdapter.ViewHolder by resource
 * id, and clears them again. inject casts headIV to ImageView, keeps the item layout as a plain
 * View, and casts the rest to TextView. A missing id makes findRequiredView fail with the field's
 * name. reset sets each field to null, dropping the holder's references to the row.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class HistoryOrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HistoryOrderAdapter.ViewHolder target, Object source) {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
    target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
  }

  public static void reset(HistoryOrderAdapter.ViewHolder target) {
    target.mItemLayout = null;
    target.mHeadIV = null;
    target.mUserNameTV = null;
    target.mOrderTypeTV = null;
    target.mTimeTV = null;
    target.mCarNameTV = null;
    target.mKmTV = null;
    target.mContentTV = null;
  }
}
