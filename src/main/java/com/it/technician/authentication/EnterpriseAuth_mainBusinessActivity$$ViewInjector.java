/*
 * Butter Knife binding for EnterpriseAuth_mainBusinessActivity. inject runs the BaseTitleActivity
 * binding, then finds the required listView and stores it in mListView, failing with the quoted
 * field name if the id is absent. reset clears the base views and then nulls mListView.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class EnterpriseAuth_mainBusinessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnterpriseAuth_mainBusinessActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target        , source);

    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.it.technician.authentication.EnterpriseAuth_mainBusinessActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mListView = null;
  }
}
