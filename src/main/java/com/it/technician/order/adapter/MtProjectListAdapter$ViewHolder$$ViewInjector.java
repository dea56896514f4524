/*
 * Binds the four view fields of a list row holder to views found by resource id in the given
 * source, and nulls them again on reset; inject has to run before the holder touches any field,
 * and each description string names the field a missing view belongs to.
 */
package com.it.technician.order.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class MtProjectListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MtProjectListAdapter.ViewHolder target, Object source) {
    target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    target.mCheckBox = (CheckBox) finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'");
    target.projectIV = (ImageView) finder.findRequiredView(source, R.id.projectIV, "field 'projectIV'");
    target.mProjectTV = (TextView) finder.findRequiredView(source, R.id.projectTV, "field 'mProjectTV'");
  }

  /**
   * Drops every reference set by inject so the holder no longer points at the row views.
   */
  public static void reset(MtProjectListAdapter.ViewHolder target) {
    target.mItemLayout = null;
    target.mCheckBox = null;
    target.projectIV = null;
    target.mProjectTV = null;
  }
}
