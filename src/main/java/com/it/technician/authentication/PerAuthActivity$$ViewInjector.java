/*
 * Binds the views of PerAuthActivity for ButterKnife. inject first runs the BaseTitleActivity
 * injector so the inherited title views are bound, then looks up R.id.pListView into mListView.
 * reset undoes both steps in the same order.
 */
package com.it.technician.authentication;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.plistview.PinnedHeaderListView;

public class PerAuthActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication
                                                                .PerAuthActivity target, Object source) {
    com.it.technician.base.BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.pListView, "field 'mListView'");
  }

  public static void reset(PerAuthActivity target) {
    com.it.technician.base.BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
