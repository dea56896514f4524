/*
 * Binds the list view for ProgressActivity after the base title activity's own views, and on reset
 * clears the base views first and then the list view.
 */
package com.it.technician.order;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class ProgressActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final ProgressActivity target, Object source) {
		// The base binding runs first, so inherited fields are set before this class's field.
		BaseTitleActivity$$ViewInjector.inject(finder, target, source);
		target.mListView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
	}

	public static void reset(ProgressActivity target) {
		BaseTitleActivity$$ViewInjector.reset(target);
		target.mListView = null;
	}
}
