/*
 * Binds the five views of an enterprise search row into its holder and clears them again.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EnterpriseSearchAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup requires the id to be present in the source; the last argument names the field,
   * and ButterKnife uses it in the error it raises when the view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final EnterpriseSearchAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = view;
    view = finder.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    target.mContentLayout = view;
    view = finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mHeadIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.introduceTV, "field 'mIntroduceTV'");
    target.mIntroduceTV = (TextView) view;
  }

  public static void reset(EnterpriseSearchAdapter.ViewHolder target) {
    target.topLayout = null;
    target.mContentLayout = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mIntroduceTV = null;
  }
}
