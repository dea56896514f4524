/*
 * Binds the four view fields of BaseRevenueCashRecordFragment by looking each id up in source
 * through ButterKnife's Finder, and reset clears them again. inject must run before the fragment
 * touches those fields; findRequiredView fails when an id is absent, and puts the quoted field
 * name in its message.
 */
package com.it.technician.revenue.fragment;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;

public class BaseRevenueCashRecordFragment$$ViewInjector
{
    public static void inject (ButterKnife.Finder finder, final BaseRevenueCashRecordFragment target, Object source)
    {
        target.mLayout = (RelativeLayout) finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mPullRefreshListView = (PullToRefreshListView) finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
        target.mDefaultBgIV = (ImageView) finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
        target.pb = (ProgressBar) finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
    }


    /**
     * Drops the fragment's references to the views; any later use of these fields then meets null.
     */
    public static void reset (BaseRevenueCashRecordFragment target)
    {
        target.mLayout = null;
        target.mPullRefreshListView = null;
        target.mDefaultBgIV = null;
        target.pb = null;
    }

}
