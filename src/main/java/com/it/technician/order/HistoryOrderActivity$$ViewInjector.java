/*
 * Binds HistoryOrderActivity's pull-to-refresh list (R.id.ptrListView) and placeholder image
 * (R.id.defaultBgIV) after the base title injector runs, and reset nulls both fields after
 * resetting the base.
 */
package com.it.technician.order;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class HistoryOrderActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final HistoryOrderActivity target, Object source)
    {
        // The base class views are bound first, so its title helpers work in the subclass.
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = (com.handmark.pulltorefresh.library.PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
        target.mDefaultBgIV = (android.widget.ImageView) view;
    }

    public static void reset(HistoryOrderActivity target)
    {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mPullRefreshListView = null;
        target.mDefaultBgIV = null;
    }
}
