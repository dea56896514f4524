/*
 * Binds the three views of a chain-enterprise row into its holder: inject resolves each id in the
 * source through the finder, which requires the view to exist, and casts it to the field's type;
 * reset nulls the same fields.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class EnterpriseChainListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnterpriseChainListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mHeadIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = (TextView) view;
  }

  public static void reset(EnterpriseChainListAdapter.ViewHolder target) {
    target.mLayout = null;
    target.mHeadIV = null;
    target.mNameTV = null;
  }
}
