/*
 * Shows one pull-to-refresh list of revenue bills filtered by a status string. The constructor
 * takes the status and saves it in the arguments. onActivityCreated injects the views, reads the
 * status back and calls initListView, which creates a RevenueAllItemAdapter over the list and
 * loads bills with that status. Pull-down calls refresh and pull-up calls loadBills(false), both
 * with the same status.
 */
package com.it.technician.revenue.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.base.BaseFragment;
import com.it.technician.revenue.adapter.RevenueAllItemAdapter;

public class RevenueAllFragment extends BaseFragment {
	@InjectView(R.id.ptrListView)
	PullToRefreshListView mPullRefreshListView;
	@InjectView(R.id.defaultBgIV)
	ImageView mDefaultBgIV;
	@InjectView(R.id.progressBar)
	ProgressBar pb;
	/**
	 * Filter sent to the adapter on every load; taken from the arguments once the activity exists.
	 */
	String revenueStatus;
	RevenueAllItemAdapter adapter;

	/**
	 * Used by the system when it recreates the fragment; the filter then comes back from the
	 * arguments.
	 */
	public RevenueAllFragment() {
		super(R.layout.order_list);
	}

	public RevenueAllFragment(String status) {
		this();
		// Stored here and sent with every loadBills and refresh call, so each instance keeps one
		// filter. The arguments keep it for a recreated fragment.
		revenueStatus = status;
		Bundle args = new Bundle();
		args.putString("revenueStatus", status);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated without being attached to container; the framework attaches the
		// returned view itself.
		return inflater.inflate(R.layout.order_list, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ButterKnife.inject(this, getView());
		// This overwrites whatever the constructor set, so the arguments are the only source of
		// the filter from here on.
		revenueStatus = getArguments().getString("revenueStatus");
		initListView();
	}

	public void initListView() {
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView.setOnRefreshListener(new PullRefreshListener(this));

		ListView lv = mPullRefreshListView.getRefreshableView();
		// The adapter receives this fragment and the whole pull-to-refresh list, not only the
		// ListView inside it.
		adapter = new RevenueAllItemAdapter(getActivity(), this, mPullRefreshListView);
		lv.setAdapter(adapter);
		// The first load passes true; a pull-up later passes false with the same status.
		adapter.loadBills(true, revenueStatus);
	}

	public void hideProgressBar() {
		if (pb != null && pb.getVisibility() == View.VISIBLE) {
			pb.setVisibility(View.GONE);
		}
	}

	public void setDefaultBgVisible(boolean show) {
		mDefaultBgIV.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}

	static class PullRefreshListener
			implements PullToRefreshBase.OnRefreshListener2<ListView>
	{
		final RevenueAllFragment fragment;


		PullRefreshListener (RevenueAllFragment fragment)
		{
			this.fragment = fragment;
		}


		@Override
		public void onPullDownToRefresh (PullToRefreshBase<ListView> refreshView)
		{
			// Pull-down refreshes with the fragment's status as it stands at the time of the pull.
			fragment.adapter.refresh(fragment.revenueStatus);
		}


		@Override
		public void onPullUpToRefresh (PullToRefreshBase<ListView> refreshView)
		{
			fragment.adapter.loadBills(false, fragment.revenueStatus);
		}
	}
}
