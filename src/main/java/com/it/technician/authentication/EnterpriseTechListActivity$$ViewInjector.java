/*
 * Binds the technician list: the base title views through BaseTitleActivity's injector, then the
 * list view; reset clears both in the same order.
 */
package com.it.technician.authentication;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

/**
 * EnterpriseTechListActivity$$ViewInjector
 *
 */
public class EnterpriseTechListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, EnterpriseTechListActivity activity, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
        // findRequiredView fails if the layout has no view with the listView id.
        activity.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    }

    public static void reset(EnterpriseTechListActivity activity) {
        BaseTitleActivity$$ViewInjector.reset(activity);
        activity.mListView = null;
    }
}
