/*
 * Binds the bank name list after the base title screen's binding, and reset clears it after the
 * base reset; a missing list view makes the binding fail.
 */
package com.it.technician.revenue;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class Revenue_BankChooseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Revenue_BankChooseActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
  }

  public static void reset(Revenue_BankChooseActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mListView = null;
  }
}
