/*
 * Binds RevenueDetailsActivity's segmented tab control to its field after the base title injector
 * binds the inherited views; reset clears that field after the base fields, in the same base-first
 * order.
 */
package com.it.technician.revenue;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RevenueDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueDetailsActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // Fails with this description text if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.segmented, "field 'segmentedGroup'");
    target.segmentedGroup = (SegmentedGroup) view;
  }

  public static void reset(RevenueDetailsActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.segmentedGroup = null;
  }
}
