/*
 * Looks up three row views by id in source and stores them in the holder's fields, and reset nulls
 * them again. The adapter's bind reads these fields, so inject has to run first.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EnterpriseTechListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnterpriseTechListAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted text only names the field in the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
    target.mTechnicianHeadIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
    target.mTechnicianNameTV = (TextView) view;
  }

  public static void reset(EnterpriseTechListAdapter.ViewHolder target) {
    target.mLayout = null;
    target.mTechnicianHeadIV = null;
    target.mTechnicianNameTV = null;
  }
}
