/*
 * Binds StartWorkActivity's annotated view fields and click handlers to views found in a source,
 * after first running the base title activity's binding, and clears those fields again in reset.
 * inject looks up each id as a required view and casts it to the field's type. It also wires
 * layout1 and ensureBtn to the activity's layout1 and submit methods.
 */
package com.it.technician.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.CustomAdvancePickerView;

public class StartWorkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StartWorkActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails when the id is missing, and the quoted text names the field or method
    // in that failure.
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV2, "field 'mTimeTV'");
    target.mTimePickerLayout = finder.findRequiredView(source, R.id.timePickerLayout, "field 'mTimePickerLayout'");
    target.mTimePicker = (CustomAdvancePickerView) finder.findRequiredView(source, R.id.timePicker, "field 'mTimePicker'");
    target.mArrow = (ImageView) finder.findRequiredView(source, R.id.arrow, "field 'mArrow'");
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap yields one call.
    finder.findRequiredView(source, R.id.layout1, "method 'layout1'").setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View view
          ) {
            target.layout1(view);
          }
        });
    finder.findRequiredView(source, R.id.ensureBtn, "method 'submit'").setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(
            View view
          ) {
            target.submit();
          }
        });
  }

  public static void reset(StartWorkActivity target) {
    // Base fields are cleared first, then the four fields that inject set.
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mTimeTV = null;
    target.mTimePickerLayout = null;
    target.mTimePicker = null;
    target.mArrow = null;
  }
}
