/*
 * Wires the two views of a LevelAdapter item row onto its holder. inject finds gradeTV and
 * levelLayout in the source through the finder and casts each onto its field. reset nulls both
 * fields so the holder no longer points at those views.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.views.LevelLinearLayout;

public class LevelAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LevelAdapter.ViewHolder_item target, Object source) {
    View view;
    // The third argument names the field, and the finder uses it in its error message when the
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.gradeTV, "field 'mGradeTV'");
    target.mGradeTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
    target.mLevelLayout = (LevelLinearLayout) view;
  }

  public static void reset(LevelAdapter.ViewHolder_item target) {
    target.mGradeTV = null;
    target.mLevelLayout = null;
  }
}
