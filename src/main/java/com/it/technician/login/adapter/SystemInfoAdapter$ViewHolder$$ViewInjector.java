/*
 * Binds the five views of a join-request row holder by ID from the source view: the row layout,
 * the head ImageView, and the name, last-message and accept TextViews. reset sets each of these
 * fields back to null, so the holder keeps no view references.
 */
package com.it.technician.login.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class SystemInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemInfoAdapter.ViewHolder target, Object source) {
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mTechnicianHeadIV = (ImageView) finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
    target.mTechnicianNameTV = (TextView) finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
    target.mLastMessageTV = (TextView) finder.findRequiredView(source, R.id.lastMessageTV, "field 'mLastMessageTV'");
    target.mAcceptTV = (TextView) finder.findRequiredView(source, R.id.acceptTV, "field 'mAcceptTV'");
  }

  public static void reset(SystemInfoAdapter.ViewHolder target) {
    target.mLayout = null;
    target.mTechnicianHeadIV = null;
    target.mTechnicianNameTV = null;
    target.mLastMessageTV = null;
    target.mAcceptTV = null;
  }
}
