/*
 * Cash-record list fragment whose createAdapter override supplies a RevenueCashRecordAdapter bound
 * to this fragment and its list view.
 */
package com.it.technician.revenue.fragment;

import com.it.technician.revenue.adapter.RevenueCashRecordAdapter;

public class RevenueCashRecordFragment extends BaseRevenueCashRecordFragment {

	@Override
	public void createAdapter() {
		super.adapter = new RevenueCashRecordAdapter(getActivity(), this, mPullRefreshListView);
	}

}
