/*
 * Fills the three view fields of a user header holder: inject looks each required id up through
 * the ButterKnife finder and casts it, and reset nulls them all so the holder stops referencing
 * its views.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class UserDetailAdapter$ViewHolder_section$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserDetailAdapter.ViewHolder_section target, Object source) {
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
    target.mPhoneTV = (TextView) finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV'");
  }

  public static void reset(UserDetailAdapter.ViewHolder_section target) {
    target.mHeadIV = null;
    target.mUserNameTV = null;
    target.mPhoneTV = null;
  }
}
