/*
 * Finds the letter header view of a brand section by id and stores it in mLetterTV, which
 * ViewHolder_section.bind sets to the section's letter; reset clears it again.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class MainBrandAdapter$ViewHolder_section$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MainBrandAdapter.ViewHolder_section target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.letterTV, "field 'mLetterTV'");
    target.mLetterTV = (TextView) view;
  }

  public static void reset(MainBrandAdapter.ViewHolder_section target) {
    target.mLetterTV = null;
  }
}
