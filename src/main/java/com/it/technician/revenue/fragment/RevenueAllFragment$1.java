package com.it.technician.revenue.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Forwards pull gestures to the fragment's adapter, together with the fragment's status filter.
 */
class RevenueAllFragment$1
        implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final RevenueAllFragment fragment;


    RevenueAllFragment$1 (RevenueAllFragment revenueallfragment)
    {
        fragment = revenueallfragment;
    }


    @Override
    public void onPullDownToRefresh (PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // The status is passed again, so a refresh keeps the same filter.
        fragment.adapter.refresh(fragment.revenueStatus);
    }


    @Override
    public void onPullUpToRefresh (PullToRefreshBase<ListView> pulltorefreshbase)
    {
        // Pull-up loads with false and the same status.
        fragment.adapter.loadBills(false, fragment.revenueStatus);
    }
}
