/*
 * Shows the orders returned by ApiClient.getActiveOrders in a pull-to-refresh list, one row per
 * order. requestOrderList asks for pages of ten using pageIndex, which comes from
 * BasePullRefreshAdapter along with the items list and context that the row holder reads. getView
 * inflates item_all once per recycled row view, keeps a ViewHolder in its tag and calls bind with
 * the row position. bind fills the row from the order at that position and wires the contact
 * button to ChatActivity and, for some order states, a second button to ProgressActivity.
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
import com.it.technician.order.ProgressActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AllListAdapter extends BasePullRefreshAdapter {

    public AllListAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView pullToRefreshListView) {
        super(context, fragment, pullToRefreshListView);
    }

    /**
     * A recycled view already carries its holder in the tag, so inflating and the id lookups
     * happen only when convertView is null. bind then runs on every call, because the row may now
     * show a different order; the -1 type argument is ignored by this holder.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder holder;
        if(view == null) {
            view  = LayoutInflater.from(context).inflate(R.layout.item_all, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, i);
        return view;
    }

    /**
     * Requests the page at the inherited pageIndex with a page size of 10.
     */
    @Override
    public OrderListBean requestOrderList() {
        return ApiClient.getInstance().getActiveOrders(pageIndex, 10);
    }

    /**
     * A non-static inner class, so bind can read the enclosing adapter's items and context
     * directly.
     */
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
        @InjectView(R.id.orderStateTV)
        TextView mOrderStateTV;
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
        @InjectView(R.id.secondBtn)
        TextView secondBtn;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Reads the order at position i. getUserInfo must be non-null because its getters are
         * called without a check. A missing quotation leaves earnest and assess as empty strings,
         * which the price labels below turn into 0.
         */
        @Override
        public void bind(int type, int i) {
            final OrderItemBean bean = items.get(i);
            final UserInfoItemBean userInfoItemBean = bean.getUserInfo();
            final QuotationBean myQuotInfoBean = bean.getMyQuotInfo();
            String orderType = bean.getOrderType();
            String carName = bean.getCarName();
            String odometer = bean.getOdometer();
            String content = bean.getContent();
            final String addTime = bean.getAddTime();
            final String orderId = bean.getOrderId();

            final String nickName = userInfoItemBean.getNickName();
            final String headImg = userInfoItemBean.getHeadImg();
            final String chatId = userInfoItemBean.getChatId();
            String earnest = "";
            String assess = "";
            if(myQuotInfoBean != null) {
                earnest = myQuotInfoBean.getEarnest();
                assess = myQuotInfoBean.getAssess();
            }

            // A blank nick name falls back to the guest string resource.
            mNameTV.setText(!StringUtils.isBlank(nickName)
                    ? nickName : context.getResources().getString(R.string.guest));
            // The head image path is appended to a fixed image host prefix, and
            // Constants.headImageOptions supplies ImageLoader's display settings.
            ImageLoader.getInstance().displayImage("http://images.carservice.example/" + headImg, mHeadIV,
                    Constants.headImageOptions);
            mCarNameTV.setText(carName);
            // Order type "0" is shown as daily maintenance, with the odometer filled into the
            // milesXKm format. Any other value is shown as a problem fix. In that case the km view
            // is made INVISIBLE rather than GONE, so it keeps its space in the row.
            if(orderType.equals("0")) {
                mOrderTypeTV.setText(context.getResources().getString(R.string.dailyMaintenance));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_maintenance_bg);
                mKmTV.setVisibility(View.VISIBLE);
                mKmTV.setText(String.format(context.getResources().getString(R.string.milesXKm), odometer));
            } else {
                mOrderTypeTV.setText(context.getResources().getString(R.string.problemFix));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_fix_bg);
                mKmTV.setVisibility(View.INVISIBLE);
            }

            String orderState = bean.getState();
            String state = "";
            // Hidden up front because row views are recycled. Without this, a state with no
            // matching branch would keep a progress button left visible by an earlier order bound
            // to this view.
            secondBtn.setVisibility(View.GONE);
            // States are compared with the toString of the Constants.OrderState values. For
            // example, FIXING, BALANCE and PAY all show the waitPay label plus a writeProgress
            // button. An unmatched state leaves the state label empty.
            if(orderState.equals(Constants.OrderState.SELECTED_OFFER.toString())) {
                state = context.getResources().getString(R.string.frontPay);
                secondBtn.setVisibility(View.GONE);
            } else if(orderState.equals(Constants.OrderState.FIXING.toString())
                    || orderState.equals(Constants.OrderState.BALANCE.toString())
                    || orderState.equals(Constants.OrderState.PAY.toString())) {
                state = context.getResources().getString(R.string.waitPay);
                secondBtn.setVisibility(View.VISIBLE);
                secondBtn.setText(context.getResources().getString(R.string.writeProgress));
                // earnest and assess are reassigned above, so they are copied into final locals
                // that the anonymous listener can capture.
                final String finalEarnest = earnest;
                final String finalAssess = assess;
                secondBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends ProgressActivity the order id, the user's head image path and nick
                        // name, the raw add time and the quotation amounts as extras.
                        Intent intent = new Intent(context, ProgressActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("userHeadUrl", headImg);
                        intent.putExtra("userName", nickName);
                        intent.putExtra("time", addTime);
                        intent.putExtra("earnest", finalEarnest);
                        intent.putExtra("assess", finalAssess);
                        intent.putExtra("userHeadUrl", headImg);
                        context.startActivity(intent);
                    }
                });
            } else if(orderState.equals(Constants.OrderState.GRADE.toString())) {
                state = context.getResources().getString(R.string.waitComment);
                secondBtn.setVisibility(View.GONE);
            } else if(orderState.equals(Constants.OrderState.END.toString())) {
                state = context.getResources().getString(R.string.dealSuccess);
                secondBtn.setVisibility(View.GONE);
            } else if(orderState.equals(Constants.OrderState.CANCELED.toString())) {
                state = context.getResources().getString(R.string.dealClose);
                secondBtn.setVisibility(View.GONE);
            }
            mOrderStateTV.setText(state);
            // Blank content removes the text view from the layout with GONE instead of showing an
            // empty line.
            if(!StringUtils.isBlank(content)) {
                mTextTV.setText(content);
                mTextTV.setVisibility(View.VISIBLE);
            } else {
                mTextTV.setVisibility(View.GONE);
            }
            // The time label shows addTime through Utils.formatDateStringAgo, while
            // ProgressActivity receives the raw string.
            mTimeTV.setText(Utils.formatDateStringAgo(addTime));

            // Blank amounts display as ￥0. For example, with no quotation, assess stays "" and the
            // label reads "￥0"; an assess of "350" reads "￥350".
            mAssessTV.setText("￥" + (StringUtils.isBlank(assess) ? "0" : assess));
            mEarnestTV.setText("￥" + (StringUtils.isBlank(earnest) ? "0" : earnest));

            // The listener is replaced on each bind, so a recycled row opens chat for the order it
            // currently shows. It passes the user's chatId, the order id, the nick name and the
            // head image path to ChatActivity.
            mContactUserBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("chatId", chatId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("technicianName", nickName);
                    intent.putExtra("technicianHeadUrl", headImg);
                    context.startActivity(intent);
                }
            });
        }
    }
}
