/*
 * Binds the three views of a maintenance list row onto its holder. inject finds the item layout,
 * the checkbox and the plan text in the source. It keeps the layout as a plain View and casts the
 * other two. reset nulls all three fields so the holder releases them.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class MaintenanceListAdapter$ViewHolder_maintenance$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MaintenanceListAdapter.ViewHolder_maintenance target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mItemLayout = view;
    view = finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.planTV, "field 'mPlanTV'");
    target.mPlanTV = (TextView) view;
  }

  public static void reset(MaintenanceListAdapter.ViewHolder_maintenance target) {
    target.mItemLayout = null;
    target.mCheckBox = null;
    target.mPlanTV = null;
  }
}
