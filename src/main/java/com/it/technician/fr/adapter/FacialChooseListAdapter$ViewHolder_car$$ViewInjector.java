/*
 * Generated ButterKnife binder for FacialChooseListAdapter's row holder. inject looks up the row
 * layout, the icon and the name label in the source view and casts the last two to ImageView and
 * TextView. reset nulls all three fields.
 */
package com.it.technician.fr.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;

// Generated code from Butter Knife. Do not modify!
public class FacialChooseListAdapter$ViewHolder_car$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.fr.adapter.FacialChooseListAdapter.ViewHolder_car target, Object source) {
    View view;
    // Every lookup is required, so a row layout that lacks any of these ids fails here rather than
    // later in bind.
    view = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mItemLayout = view;
    view = finder.findRequiredView(source, R.id.item_add_picIV, "field 'mItem_add_picIV'");
    target.mItem_add_picIV = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.servicesNameTV, "field 'mServicesNameTV'");
    target.mServicesNameTV = (android.widget.TextView) view;
  }

  public static void reset(com.it.technician.fr.adapter.FacialChooseListAdapter.ViewHolder_car target) {
    target.mItemLayout = null;
    target.mItem_add_picIV = null;
    target.mServicesNameTV = null;
  }
}
