package com.it.technician.order.fragment;

import com.it.technician.order.adapter.CommentListAdapter;

/**
 * Supplies the shared order list screen with a CommentListAdapter once the base class has bound
 * its list view.
 */
public class CommentListFragment extends BaseOrderFragment {


    @Override
    public void createAdapter() {
        adapter = new CommentListAdapter(getActivity(), this, mPullRefreshListView);
    }
}
