/*
 * Binds the two views of one picture-grid item into its holder: inject looks up each required view
 * by id in the source and casts it to the field's type, and reset sets both fields back to null.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.views.SquareCenterImageView;

public class EnPicAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnPicAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picIV, "field 'mPicIV'");
    target.mPicIV = (SquareCenterImageView) view;
    view = finder.findRequiredView(source, R.id.deleteIV, "field 'mDeleteIV'");
    target.mDeleteIV = (ImageView) view;
  }

  public static void reset(EnPicAdapter.ViewHolder target) {
    target.mPicIV = null;
    target.mDeleteIV = null;
  }
}
