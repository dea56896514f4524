/*
 * Lists the orders from getEndedOrders page by page in a pull-to-refresh list, and tapping a row
 * opens OrderDetailActivity for that order. loadData fetches ten orders on a background thread and
 * applies them on the main thread through handler. Page 1 replaces orders, later pages append to
 * it, and a short page turns off pulling from the end. After every response the list is redrawn,
 * and checkEmpty tells the hosting HistoryOrderActivity whether to show its empty background.
 * refresh starts again at page 1.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.order.HistoryOrderActivity;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderAdapter extends BaseAdapter {

	public Context context;

	public Handler handler = new Handler();

	/**
	 * The next page to request. It starts at 1, moves forward only after a successful response,
	 * and is reset by refresh.
	 */
	public int page = 1;

	public PullToRefreshListView listView;

	public List<OrderItemBean> orders = new ArrayList<OrderItemBean>();

	private HistoryOrderActivity activity;

	/**
	 * The context must be a HistoryOrderActivity, because checkEmpty calls back into it. Any other
	 * context makes this cast throw ClassCastException.
	 */
	public HistoryOrderAdapter(Context c, PullToRefreshListView listView) {
		this.context = c;
		this.activity = (HistoryOrderActivity) context;
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.history_order_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// bind does not use the section argument, so -1 is passed.
		holder.bind(-1, position);
		return convertView;
	}

	class ViewHolder implements BaseViewHolder {

		@InjectView(R.id.itemLayout)
		View mItemLayout;

		@InjectView(R.id.headIV)
		ImageView mHeadIV;

		@InjectView(R.id.userNameTV)
		TextView mUserNameTV;

		@InjectView(R.id.orderTypeTV)
		TextView mOrderTypeTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.kmTV)
		TextView mKmTV;

		@InjectView(R.id.contentTV)
		TextView mContentTV;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {

			final OrderItemBean itemBean = orders.get(position);
			final String orderId = itemBean.getOrderId();

			// Without user info the row shows no avatar and no name; the rest is still this order's.
			final UserInfoItemBean userInfo = itemBean.getUserInfo();
			ImageLoader.getInstance().displayImage(userInfo == null ? null : "http://static.example/" + userInfo.getHeadImg(), mHeadIV, Constants.headImageOptions);
			mUserNameTV.setText(userInfo == null ? "" : userInfo.getNickName());

			String orderType = itemBean.getOrderType();
			mOrderTypeTV.setText(AppUtils.getServiceTypeName(orderType));
			mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));

			mTimeTV.setText(Utils.formatDateStringAgo(itemBean.getAddTime()));

			mCarNameTV.setText(itemBean.getCarName() + " " + itemBean.getModel());

			// Example: an odometer of "12000" shows the runMiles_ string followed by "12000km". A
			// blank odometer clears the text, so a recycled row does not keep another order's
			// mileage.
			if (!StringUtils.isBlank(itemBean.getOdometer()))
				mKmTV.setText(context.getResources().getString(R.string.runMiles_) + itemBean.getOdometer() + "km");
			else
				mKmTV.setText("");

			if (!StringUtils.isBlank(itemBean.getContent())) {
				mContentTV.setVisibility(View.VISIBLE);
				mContentTV.setText(itemBean.getContent());
			} else
				mContentTV.setVisibility(View.GONE);

			// Each bind installs a new listener that captures this row's order id.
			mItemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, OrderDetailActivity.class);
					intent.putExtra("orderId", orderId);
					context.startActivity(intent);
				}
			});
		}

	}

	/**
	 * Holds the dialog from the latest loadData call made with showProgress. The response handler
	 * dismisses it only for a call that showed one.
	 */
	ProgressWait progressWait;

	/**
	 * 加载数据
	 */
	public void loadData(final boolean showProgress) {
		if (showProgress)
			progressWait = ProgressWait.show(context);
		// The result is applied to the page asked for here, whatever page is when it arrives.
		final int loadPage = page;
		new Thread(new Runnable() {

			@Override
			public void run() {
				final OrderListBean bean = ApiClient.getInstance().getEndedOrders(loadPage, 10);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// The pull-to-refresh indicator is completed on every response, whether it
						// succeeded or failed.
						listView.onRefreshComplete();
						if (showProgress)
							progressWait.dismiss();
						// Page 1 clears orders before the status is checked, so a failed refresh
						// also empties the list. It also turns loading from both ends back on.
						if (loadPage == 1) {
							orders.clear();
							listView.setMode(PullToRefreshBase.Mode.BOTH);
						}
						if (bean != null && bean.getStatus().equals("1")) {
							// Example: a successful page 2 sets page to 3. A failed page 2 leaves
							// page unchanged, so the same page is requested next time.
							page = loadPage + 1;
							List<OrderItemBean> list = bean.getList();
							if (list != null && list.size() > 0)
								orders.addAll(list);
							// A page of fewer than ten orders, or none at all, is taken as the
							// last one, so only pull-from-start refresh stays enabled.
							if (list == null || list.size() < 10)
								listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
						} else {
							// The server's getMesage text is shown when it is present; otherwise
							// the generic failure string is shown.
							if (bean != null && !StringUtils.isBlank(bean.getMesage()))
								ToastMaster.showShortToast(context, bean.getMesage());
							else
								ToastMaster.showShortToast(context, context.getResources().getString(R.string.requestDataFailed));
						}
						notifyDataSetChanged();
						// Runs after every response, so the empty background also reflects failed
						// loads.
						checkEmpty(orders);
					}
				});
			}
		}).start();
	}

	/**
	 * Reloads from page 1 without the progress dialog. The old orders are cleared only when the
	 * response arrives, in the page-1 branch.
	 */
	public void refresh() {
		page = 1;
		loadData(false);
	}

	public void checkEmpty(List<OrderItemBean> orders) {

		if (orders != null && orders.size() > 0)
			activity.showDefaultBg(false);
		else
			activity.showDefaultBg(true);
	}

}
