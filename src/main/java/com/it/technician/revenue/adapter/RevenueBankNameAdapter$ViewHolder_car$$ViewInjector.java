/*
 * Connects a ViewHolder_car to its row layout: inject looks up four views by id through
 * ButterKnife's Finder and stores them, cast to each field's type, in the holder, and reset sets
 * the same four fields back to null.
 */
package com.it.technician.revenue.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class RevenueBankNameAdapter$ViewHolder_car$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking one of these ids fails here, naming the quoted
   * field, instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final RevenueBankNameAdapter.ViewHolder_car target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bankNameLayout, "field 'mBankNameLayout'");
    target.mBankNameLayout = view;
    view = (View) finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = (View) finder.findRequiredView(source, R.id.bankNameTV, "field 'mBankNameTV'");
    target.mBankNameTV = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.bankImageTV, "field 'mBankImageTV'");
    target.mBankImageTV = (ImageView) view;
  }

  public static void reset(RevenueBankNameAdapter.ViewHolder_car target) {
    target.mBankNameLayout = null;
    target.mCheckBox = null;
    target.mBankNameTV = null;
    target.mBankImageTV = null;
  }
}
