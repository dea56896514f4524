/*
 * Binds UserDetailActivity's pinned-header list after the base title injection, and reset clears
 * it after the base reset.
 */
package com.it.technician.order;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.plistview.PinnedHeaderListView;

public class UserDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, UserDetailActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // Lookup fails with the quoted description if the layout lacks the pListView id.
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.pListView, "field 'mListView'");
  }

  public static void reset(UserDetailActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
  }
}
