/*
 * Binds the picker's three wheel views from source into the target's day, hour and minute fields.
 * Binding fails with the quoted description if an id is missing. reset sets the same three fields
 * back to null.
 */
package com.it.technician.views;

import android.view.View;

import antistatic.spinnerwheel.WheelVerticalView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class CustomAdvancePickerView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CustomAdvancePickerView target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.customAdvance_dayWheel, "field 'mDayWheel'");
    target.mDayWheel = (WheelVerticalView) (view);
    view = (View) finder.findRequiredView(source, R.id.customAdvance_hourWheel, "field 'mHourWheel'");
    target.mHourWheel = (WheelVerticalView) (view);
    view = (View) finder.findRequiredView(source, R.id.customAdvance_minWheel, "field 'mMinWheel'");
    target.mMinWheel = (WheelVerticalView) (view);
  }

  public static void reset(CustomAdvancePickerView target) {
    target.mDayWheel = null;
    target.mHourWheel = null;
    target.mMinWheel = null;
  }
}
