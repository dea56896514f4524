/*
 * Binds EnterpriseSearchActivity's search field and list view by resource id and wires the confirm
 * view to its search method; reset clears the two bound fields.
 */
package com.it.technician.authentication;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

/**
 * EnterpriseSearchActivity$$ViewInjector
 *
 */
public class EnterpriseSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EnterpriseSearchActivity activity, Object source) {
        activity.mSearchET = (EditText) finder.findRequiredView(source, R.id.searchET, "field 'mSearchET'");
        activity.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        // The confirm view is not kept in a field; only its listener holds the activity, and the
        // debouncing listener ignores a second tap that arrives too quickly.
        finder.findRequiredView(source, R.id.ensureTV, "method 'search'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        activity.search();
                    }
                });
    }

    public static void reset(EnterpriseSearchActivity activity) {
        activity.mSearchET = null;
        activity.mListView = null;
    }
}
