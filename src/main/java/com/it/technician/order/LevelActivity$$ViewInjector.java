/*
 * Binds LevelActivity.mListView to the R.id.listView PinnedHeaderListView after the base title
 * views, and reset clears it the same way.
 */
package com.it.technician.order;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class LevelActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final LevelActivity target, Object source)
    {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (com.plistview.PinnedHeaderListView) view;
    }

    public static void reset(LevelActivity target)
    {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mListView = null;
    }
}
