/*
 * Supplies the shared order list screen with an AllListAdapter once the base class has bound its
 * list view.
 */
package com.it.technician.order.fragment;

import com.it.technician.order.adapter.AllListAdapter;

public class AllListFragment extends BaseOrderFragment {


    @Override
    public void createAdapter() {
        adapter = new AllListAdapter(getActivity(), this, mPullRefreshListView);
    }
}
