/*
 * Binds the section header holder's letter TextView by ID from the source view; reset sets that
 * field back to null.
 */
package com.it.technician.login.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class CityListAdapter$ViewHolder_section$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityListAdapter.ViewHolder_section target, Object source) {
    target.mLetterTV = (TextView) finder.findRequiredView(source, R.id.letterTV, "field 'mLetterTV'");
  }

  public static void reset(CityListAdapter.ViewHolder_section target) {
    target.mLetterTV = null;
  }
}
