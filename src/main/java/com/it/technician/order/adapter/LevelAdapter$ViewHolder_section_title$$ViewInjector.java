/*
 * Binds the section title header: inject finds titleTV in the source and stores it as a TextView
 * on the holder, and reset clears that field.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class LevelAdapter$ViewHolder_section_title$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LevelAdapter.ViewHolder_section_title target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = (TextView) view;
  }

  public static void reset(LevelAdapter.ViewHolder_section_title target) {
    target.mTitleTV = null;
  }
}
