/*
 * Lists history orders in a pull-to-refresh list backed by HistoryOrderAdapter, which starts with
 * loadData(true). A pull down calls adapter.refresh and a pull up calls adapter.loadData(false).
 * showDefaultBg toggles a placeholder image.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.order.adapter.HistoryOrderAdapter;

public class HistoryOrderActivity extends BaseTitleActivity {

	@InjectView(R.id.ptrListView)
	PullToRefreshListView mPullRefreshListView;

	@InjectView(R.id.defaultBgIV)
	ImageView mDefaultBgIV;

	HistoryOrderAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.history_order_list);
		ButterKnife.inject(this);
		setTitleText(this.getResources().getString(R.string.historyOrder));
		initList();
	}

	public void initList() {
		// With Mode.DISABLED neither refresh callback fires until the mode changes; the adapter
		// gets mPullRefreshListView below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
		mPullRefreshListView.setShowIndicator(false);
		mPullRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The listener reads the adapter field when it fires, so creating the
						// adapter after this registration is fine.
						adapter.refresh();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						adapter.loadData(false);
					}
				});

		ListView actualListView = mPullRefreshListView.getRefreshableView();
		adapter = new HistoryOrderAdapter(this, mPullRefreshListView);
		actualListView.setAdapter(adapter);
		adapter.loadData(true);
	}

	public void showDefaultBg(boolean show) {
		// INVISIBLE hides the image but keeps its layout space, unlike GONE.
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		mDefaultBgIV.setVisibility(visibility);
	}

}
