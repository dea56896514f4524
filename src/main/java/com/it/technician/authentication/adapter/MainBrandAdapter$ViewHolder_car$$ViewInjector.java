/*
 * Looks up the four views of a brand row by id and stores them in the ViewHolder_car fields. It
 * also sets a click listener on itemLayout that calls onItemClick, and reset nulls the four
 * fields.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class MainBrandAdapter$ViewHolder_car$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainBrandAdapter.ViewHolder_car target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.carNameLayout, "field 'mCarNameLayout'");
    target.mCarNameLayout = view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.carIconIV, "field 'mCarIconIV'");
    target.mCarIconIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mCarNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.itemLayout, "method 'onItemClick'");
    // The debouncing listener ignores clicks that follow another too closely, so a quick double
    // tap calls onItemClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onItemClick();
      }
    });
  }

  /**
   * The listener on itemLayout stays in place; only the field references are cleared.
   */
  public static void reset(MainBrandAdapter.ViewHolder_car target) {
    target.mCarNameLayout = null;
    target.mCheckBox = null;
    target.mCarIconIV = null;
    target.mCarNameTV = null;
  }
}
