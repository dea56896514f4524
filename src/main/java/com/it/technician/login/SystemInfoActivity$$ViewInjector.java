/*
 * Binds the system-message list view onto its activity after the shared title-bar views, and nulls
 * it again in reset; a layout without the list id fails during injection.
 */
package com.it.technician.login;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class SystemInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SystemInfoActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
  }

  public static void reset(SystemInfoActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mListView = null;
  }
}
