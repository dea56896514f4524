/*
 * Binds a city row holder's clickable layout and its name TextView by ID from the source view, and
 * reset sets both fields back to null.
 */
package com.it.technician.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class CityListAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityListAdapter.ViewHolder_item target, Object source) {
    target.mCarNameLayout = finder.findRequiredView(source, R.id.carNameLayout, "field 'mCarNameLayout'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
  }

  public static void reset(CityListAdapter.ViewHolder_item target) {
    target.mCarNameLayout = null;
    target.mCarNameTV = null;
  }
}
