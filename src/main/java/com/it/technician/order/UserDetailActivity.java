/*
 * Shows an order's user details in a pinned-header list, whose rows UserDetailAdapter builds from
 * data carried in the launching intent.
 */
package com.it.technician.order;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.order.adapter.UserDetailAdapter;
import com.plistview.PinnedHeaderListView;

public class UserDetailActivity extends BaseTitleActivity {
	UserDetailAdapter adapter;
	@InjectView(R.id.pListView)
	PinnedHeaderListView mListView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_detail);
		// Injection must precede initData, which uses mListView.
		ButterKnife.inject(this);
		setTitleText(getResources().getString(R.string.userDetail));
		initData();
	}

	public void initData() {
		adapter = new UserDetailAdapter(this);
		mListView.setAdapter(adapter);
		// Section headers scroll with the list instead of staying pinned at the top.
		mListView.setPinHeaders(false);
		adapter.addOrderFromIntent(getIntent());
	}
}
