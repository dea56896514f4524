/*
 * Connects a RevenueCashRecordAdapter.ViewHolder to its row layout: inject finds the amount and
 * date texts and the three status images by id and stores them in the holder, and reset nulls the
 * same five fields.
 */
package com.it.technician.revenue.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class RevenueCashRecordAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a row layout missing any of these five ids fails during inject,
   * naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final RevenueCashRecordAdapter.ViewHolder target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.cashMoneyAmount, "field 'mCashMoneyAmount'");
    target.mCashMoneyAmount = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.dateTV, "field 'mDateTV'");
    target.mDateTV = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.cashInProgressTV, "field 'mCashInProgressTV'");
    target.mCashInProgressTV = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.cashCheckTV, "field 'mCashCheckTV'");
    target.mCashCheckTV = (ImageView) view;
    view = (View) finder.findRequiredView(source, R.id.cashSucessTV, "field 'mCashSucessTV'");
    target.mCashSucessTV = (ImageView) view;
  }

  public static void reset(RevenueCashRecordAdapter.ViewHolder target) {
    target.mCashMoneyAmount = null;
    target.mDateTV = null;
    target.mCashInProgressTV = null;
    target.mCashCheckTV = null;
    target.mCashSucessTV = null;
  }
}
