/*
 * Binds each view field of a revenue bill row holder to the child view with the matching id, and
 * sets them all back to null; inject must run before the holder's bind reads any field.
 */
package com.it.technician.revenue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.circleimageview.CircleImageView;
import com.it.technician.R;

public class RevenueAllItemAdapter$ViewHolder_revenueItemList$$ViewInjector {
  /**
   * Looks up each id under source and casts it to the field's type. A missing id raises
   * ButterKnife's required-view error, which names the field. mTypeTV takes the view at typeTV1.
   */
  public static void inject(ButterKnife.Finder finder, final RevenueAllItemAdapter.ViewHolder_revenueItemList target, Object source) {
    target.mUserHeadIV = (CircleImageView) finder.findRequiredView(source, R.id.userHeadIV, "field 'mUserHeadIV'");
    target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
    target.mTypeTV = (TextView) finder.findRequiredView(source, R.id.typeTV1, "field 'mTypeTV'");
    target.mDateTV = (TextView) finder.findRequiredView(source, R.id.dateTV, "field 'mDateTV'");
    target.mInprogressIM = (ImageView) finder.findRequiredView(source, R.id.inprogressIM, "field 'mInprogressIM'");
    target.mDealSuccessIM = (ImageView) finder.findRequiredView(source, R.id.dealSuccessIM, "field 'mDealSuccessIM'");
    target.mOrderMoney = (TextView) finder.findRequiredView(source, R.id.orderMoney, "field 'mOrderMoney'");
    target.mRealMoney = (TextView) finder.findRequiredView(source, R.id.realMoney, "field 'mRealMoney'");
  }

  /**
   * Clears all eight view references held by the row holder.
   */
  public static void reset(RevenueAllItemAdapter.ViewHolder_revenueItemList target) {
    target.mUserHeadIV = null;
    target.mUserNameTV = null;
    target.mTypeTV = null;
    target.mDateTV = null;
    target.mInprogressIM = null;
    target.mDealSuccessIM = null;
    target.mOrderMoney = null;
    target.mRealMoney = null;
  }
}
