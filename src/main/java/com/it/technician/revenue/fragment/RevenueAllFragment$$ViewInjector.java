/*
 * Binds the list, default-background image and progress bar fields of RevenueAllFragment by id
 * from source through ButterKnife's Finder, failing when an id is missing; reset sets the same
 * three fields back to null.
 */
package com.it.technician.revenue.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;

public class RevenueAllFragment$$ViewInjector
{
    public static void inject (ButterKnife.Finder finder, final RevenueAllFragment target, Object source)
    {
        target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
        target.mDefaultBgIV = (ImageView) finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
        target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    }


    public static void reset (RevenueAllFragment target)
    {
        target.mPullRefreshListView = null;
        target.mDefaultBgIV = null;
        target.pb = null;
    }

}
