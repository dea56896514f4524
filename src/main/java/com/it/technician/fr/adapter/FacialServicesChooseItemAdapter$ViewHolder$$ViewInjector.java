/*
 * Generated ButterKnife binder for FacialServicesChooseItemAdapter's ViewHolder. inject finds the
 * picture, the name label, the row layout and the check mark in the inflated row and casts each
 * one to its field's widget type. reset nulls all four so that the holder no longer keeps the
 * views.
 */
package com.it.technician.fr.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;

// Generated code from Butter Knife. Do not modify!
public class FacialServicesChooseItemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.fr.adapter.FacialServicesChooseItemAdapter.ViewHolder target, Object source) {
    View view;
    // All four lookups are required, so a row layout that lacks any of these ids fails during
    // inject with a message naming the field.
    view = finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
    target.mPicIV = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.facialNameTV, "field 'mFacialNameTV'");
    target.mFacialNameTV = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.facialServicesLayout, "field 'mFacialServicesLayout'");
    target.mFacialServicesLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.chooseIM, "field 'mChooseIM'");
    target.mChooseIM = (android.widget.ImageView) view;
  }

  public static void reset(com.it.technician.fr.adapter.FacialServicesChooseItemAdapter.ViewHolder target) {
    target.mPicIV = null;
    target.mFacialNameTV = null;
    target.mFacialServicesLayout = null;
    target.mChooseIM = null;
  }
}
