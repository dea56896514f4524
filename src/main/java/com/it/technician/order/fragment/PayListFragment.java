package com.it.technician.order.fragment;

import com.it.technician.order.adapter.PayListAdapter;

/**
 * Supplies the shared order list screen with a PayListAdapter once the base class has bound its
 * list view.
 */
public class PayListFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        adapter = new PayListAdapter(getActivity(), this, mPullRefreshListView);
    }

}
