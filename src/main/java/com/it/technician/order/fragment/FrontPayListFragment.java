package com.it.technician.order.fragment;

import com.it.technician.order.adapter.FrontPayListAdapter;

/**
 * Supplies the shared order list screen with a FrontPayListAdapter once the base class has bound
 * its list view.
 */
public class FrontPayListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new FrontPayListAdapter(getActivity(), this, mPullRefreshListView);
    }
}
