/*
 * Binds the ten views of one front-pay row into a FrontPayListAdapter.ViewHolder, and releases
 * them again. inject looks up each view by its resource id through the ButterKnife finder and
 * casts it to the field's type. findRequiredView fails with the quoted field name when the id is
 * missing from the row layout. reset sets every field to null, so the holder no longer refers to
 * the row's views.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class FrontPayListAdapter$ViewHolder$$ViewInjector {
  /**
   * The row view is the source, reached through ButterKnife.inject in the holder's constructor.
   * The casts assume headIV is an ImageView and that every other id, contactUserBtn included, is a
   * TextView.
   */
  public static void inject(ButterKnife.Finder finder, final FrontPayListAdapter.ViewHolder target, Object source) {
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mNameTV = (TextView) finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mTextTV = (TextView) finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mAssessTV = (TextView) finder.findRequiredView(source, R.id.assessTV, "field 'mAssessTV'");
    target.mEarnestTV = (TextView) finder.findRequiredView(source, R.id.earnestTV, "field 'mEarnestTV'");
    target.mContactUserBtn = (TextView) finder.findRequiredView(source, R.id.contactUserBtn, "field 'mContactUserBtn'");
  }

  public static void reset(FrontPayListAdapter.ViewHolder target) {
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mOrderTypeTV = null;
    target.mCarNameTV = null;
    target.mKmTV = null;
    target.mTextTV = null;
    target.mTimeTV = null;
    target.mAssessTV = null;
    target.mEarnestTV = null;
    target.mContactUserBtn = null;
  }
}
