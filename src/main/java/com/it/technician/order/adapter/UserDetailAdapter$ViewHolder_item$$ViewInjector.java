/*
 * Fills the eight view fields of an order row holder from a source view, looking each id up
 * through the ButterKnife finder, and can clear them again. inject must run before the holder's
 * bind reads its fields. reset nulls every reference so a discarded holder no longer keeps its
 * views.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class UserDetailAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserDetailAdapter.ViewHolder_item target, Object source) {
    // The item layout is kept as a plain View with no cast. The string argument names the field in
    // the error raised when the id is absent.
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mRobIV = (ImageView) finder.findRequiredView(source, R.id.robIV, "field 'mRobIV'");
    target.mTextTV = (TextView) finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
  }

  public static void reset(UserDetailAdapter.ViewHolder_item target) {
    target.mItemLayout = null;
    target.mHeadIV = null;
    target.mCarNameTV = null;
    target.mOrderTypeTV = null;
    target.mKmTV = null;
    target.mRobIV = null;
    target.mTextTV = null;
    target.mTimeTV = null;
  }
}
