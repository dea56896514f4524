/*
 * Base fragment for a pull-to-refresh list of revenue cash records, built on the order_list
 * layout. Once the activity is created, it injects the views, and initListView wires a listener,
 * asks the createAdapter hook for the adapter, attaches it and starts the first load. A subclass
 * supplies the adapter by overriding createAdapter and assigning the shared adapter field. The
 * listener then routes pull-down to refresh and pull-up to loadData(false).
 */
package com.it.technician.revenue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.base.BaseFragment;
import com.it.technician.revenue.adapter.RevenueCashRecordPullRefreshAdapter;

public class BaseRevenueCashRecordFragment extends BaseFragment {
	@InjectView(R.id.layout)
	RelativeLayout mLayout;
	@InjectView(R.id.ptrListView)
	public PullToRefreshListView mPullRefreshListView;
	@InjectView(R.id.defaultBgIV)
	ImageView mDefaultBgIV;
	@InjectView(R.id.progressBar)
	ProgressBar pb;

	/**
	 * Filled only by a createAdapter override; the base hook leaves it null.
	 */
	public RevenueCashRecordPullRefreshAdapter adapter;

	public BaseRevenueCashRecordFragment() {
		super(R.layout.order_list);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection has to come before initListView, which uses the bound list view.
		ButterKnife.inject(this, getView());
		initListView();
	}

	public void initListView() {
		// The list starts with pull gestures disabled, so the listener set below fires only after
		// something changes this mode.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView.setOnRefreshListener(new PullRefreshListener(this));

		ListView lv = mPullRefreshListView.getRefreshableView();
		// subclasses create the adapter here
		createAdapter();
		lv.setAdapter(adapter);
		// The first load passes true; a pull-up passes false.
		adapter.loadData(true);
	}

	public void createAdapter() {

	}

	public void hideProgressBar() {
		// Checks for null and for visibility, so a second call does nothing.
		if (pb != null && pb.getVisibility() == View.VISIBLE) {
			pb.setVisibility(View.GONE);
		}
	}

	public void setDefaultBgVisible(boolean show) {
		// INVISIBLE keeps the image's space in the layout, unlike GONE.
		mDefaultBgIV.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	public void setLayoutBackgroundColor(int resId) {
		mLayout.setBackgroundColor(resId);
	}

	static class PullRefreshListener
			implements PullToRefreshBase.OnRefreshListener2<ListView>
	{
		/**
		 * The adapter is read from this field at each pull, so the listener uses whatever adapter
		 * is assigned at that moment.
		 */
		final BaseRevenueCashRecordFragment fragment;


		PullRefreshListener (BaseRevenueCashRecordFragment fragment)
		{
			this.fragment = fragment;
		}


		@Override
		public void onPullDownToRefresh (PullToRefreshBase<ListView> refreshView)
		{
			fragment.adapter.refresh();
		}


		@Override
		public void onPullUpToRefresh (PullToRefreshBase<ListView> refreshView)
		{
			fragment.adapter.loadData(false);
		}
	}
}
