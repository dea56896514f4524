package com.it.technician.revenue.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Forwards pull gestures to the fragment's adapter, which it reads on each call.
 */
class BaseRevenueCashRecordFragment$1
        implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final BaseRevenueCashRecordFragment fragment;


    BaseRevenueCashRecordFragment$1 (BaseRevenueCashRecordFragment basefragment)
    {
        fragment = basefragment;
    }


    @Override
    public void onPullDownToRefresh (PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // Pull-down restarts the list through refresh().
        fragment.adapter.refresh();
    }


    @Override
    public void onPullUpToRefresh (PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // Pull-up passes false, unlike the true used for the first load.
        fragment.adapter.loadData(false);
    }
}
