/*
 * Binds the top hint header: inject finds the tv view in the source and stores it on the holder as
 * a TextView, and reset sets that field back to null.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class LevelAdapter$ViewHolder_section_top$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LevelAdapter.ViewHolder_section_top target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'mTv'");
    target.mTv = (TextView) view;
  }

  public static void reset(LevelAdapter.ViewHolder_section_top target) {
    target.mTv = null;
  }
}
