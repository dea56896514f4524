/*
 * Binds the four views of the fix-option item holder by resource id, and its reset clears those
 * fields again.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_item_all_option_fix$$ViewInjector {
  /**
   * findRequiredView receives a field description for its error message, so a missing id fails at
   * binding time instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailAdapter.ViewHolder_item_all_option_fix target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fixTV, "field 'mFixTV'");
    target.mFixTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.addIV, "field 'mAddIV'");
    target.mAddIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.leftWheel, "field 'mLeftWheel'");
    target.mLeftWheel = (WheelVerticalView) view;
    view = finder.findRequiredView(source, R.id.rightWheel, "field 'mRightWheel'");
    target.mRightWheel = (WheelVerticalView) view;
  }

  /**
   * Nulls the same four fields that inject set, so the holder stops referencing those views.
   */
  public static void reset(OrderDetailAdapter.ViewHolder_item_all_option_fix target) {
    target.mFixTV = null;
    target.mAddIV = null;
    target.mLeftWheel = null;
    target.mRightWheel = null;
  }
}
