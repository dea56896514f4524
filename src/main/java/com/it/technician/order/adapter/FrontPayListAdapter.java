/*
 * Lists the orders returned by getSelectedOfferOrders as rows showing the user, the car, the order
 * type, the earnest and assess amounts, and a button that opens ChatActivity.
 * BasePullRefreshAdapter supplies paging, the shared items list and pageIndex. This class supplies
 * the row layout and requestOrderList, which asks for one page of ten orders. getView takes a
 * recycled row's holder from its tag and rebinds it, so each bind sets text and visibility again
 * for the current order.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.chat.ChatActivity;
import com.it.technician.R;
import com.it.technician.adapter.BasePullRefreshAdapter;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.bean.QuotationBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FrontPayListAdapter extends BasePullRefreshAdapter {
	
	public FrontPayListAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listview) {
		super(context, fragment, listview);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_front_pay, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (BaseViewHolder) convertView.getTag();
		// bind does not use the section argument in this single-section list, so -1 is passed.
		// position indexes the inherited items list.
		holder.bind(-1, position);
		return convertView;
	}
	
	class ViewHolder implements BaseViewHolder {

		@InjectView(R.id.headIV)
		ImageView mHeadIV;

		@InjectView(R.id.nameTV)
		TextView mNameTV;

		@InjectView(R.id.orderTypeTV)
		TextView mOrderTypeTV;

		@InjectView(R.id.carNameTV)
		TextView mCarNameTV;

		@InjectView(R.id.kmTV)
		TextView mKmTV;

		@InjectView(R.id.textTV)
		TextView mTextTV;

		@InjectView(R.id.timeTV)
		TextView mTimeTV;

		@InjectView(R.id.assessTV)
		TextView mAssessTV;

		@InjectView(R.id.earnestTV)
		TextView mEarnestTV;

		@InjectView(R.id.contactUserBtn)
		TextView mContactUserBtn;

		/**
		 * Fills the annotated fields from the inflated row. The holder must be built before bind
		 * runs, and getView keeps that order.
		 */
		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
			OrderItemBean item = items.get(position);
			UserInfoItemBean userInfo = item.getUserInfo();
			QuotationBean quotationInfo = item.getMyQuotInfo();
			String orderType = item.getOrderType();
			String carName = item.getCarName();
			String odometer = item.getOdometer();
			String content = item.getContent();
			String addTime = item.getAddTime();
			final String orderId = item.getOrderId();

			final String userName = userInfo.getNickName();
			final String headImgUrl = userInfo.getHeadImg();
			final String chatId = userInfo.getChatId();

			// Both amounts start empty. An order without a quotation therefore shows ￥0 for each,
			// through the blank checks further down.
			String earnestMoney = "";
			String assessMoney = "";

			if (quotationInfo != null) {
				earnestMoney = quotationInfo.getEarnest();
				assessMoney = quotationInfo.getAssess();
			}

			// A blank nickname falls back to the guest string. The avatar URL is the stored head
			// image path appended to a fixed static host.
			mNameTV.setText(!StringUtils.isBlank(userName) ? userName : context.getResources().getString(R.string.guest));
			ImageLoader.getInstance().displayImage("http://static.example/" + headImgUrl, mHeadIV, Constants.headImageOptions);
			mCarNameTV.setText(carName);

			// Only order type "0" shows the mileage, formatted into the milesXKm string. Any other
			// value is shown as a fix order, and the mileage is made INVISIBLE, so the row keeps
			// its layout space.
			if (orderType.equals("0")) {//保养
				mOrderTypeTV.setText(context.getResources().getString(R.string.dailyMaintenance));
				mOrderTypeTV.setBackgroundResource(R.drawable.order_type_maintenance_bg);
				mKmTV.setVisibility(View.VISIBLE);
				mKmTV.setText(String.format(context.getResources().getString(R.string.milesXKm), odometer));
			} else {
				mOrderTypeTV.setText(context.getResources().getString(R.string.problemFix));
				mOrderTypeTV.setBackgroundResource(R.drawable.order_type_fix_bg);
				mKmTV.setVisibility(View.INVISIBLE);
			}

			// Visibility is set in both branches because a recycled row may still carry the
			// previous order's state.
			if (!StringUtils.isBlank(content)) {
				mTextTV.setText(content);
				mTextTV.setVisibility(View.VISIBLE);
			} else
				mTextTV.setVisibility(View.GONE);

			mTimeTV.setText(Utils.formatDateStringAgo(addTime));
			// Example: an assess of "" shows ￥0, and "150" shows ￥150. The earnest amount on the
			// next line follows the same rule.
			mAssessTV.setText("￥" + (StringUtils.isBlank(assessMoney) ? "0" : assessMoney));
			mEarnestTV.setText("￥" + (StringUtils.isBlank(earnestMoney) ? "0" : earnestMoney));

			// Each bind replaces the listener, so a click uses the values captured for this order.
			// The user's nickname and the raw head image path, without the host prefix, go under
			// the technicianName and technicianHeadUrl keys.
			mContactUserBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent chatIntent = new Intent(context, ChatActivity.class);
					chatIntent.putExtra("chatId", chatId);
					chatIntent.putExtra("orderId", orderId);
					chatIntent.putExtra("technicianName", userName);
					chatIntent.putExtra("technicianHeadUrl", headImgUrl);
					context.startActivity(chatIntent);
				}
			});

		}

	}

	/**
	 * Gives the base adapter one page of results. pageIndex is kept by BasePullRefreshAdapter, and
	 * 10 is the page size.
	 */
	@Override
	public OrderListBean requestOrderList() {
		return ApiClient.getInstance().getSelectedOfferOrders(pageIndex, 10);
	}

}
