/*
 * Shows the orders returned by ApiClient.getGradeOrders in a pull-to-refresh list, fetched in
 * pages of ten using the inherited pageIndex. getView inflates item_comment once per recycled
 * view, keeps a ViewHolder in its tag and calls bind with the position. bind then reads the order
 * from the inherited items list. Rows are filled like the all-orders rows but without a state
 * label or progress button, and the contact button opens ChatActivity for the row's order.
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

public class CommentListAdapter extends BasePullRefreshAdapter {

    public CommentListAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView pullToRefreshListView) {
        super(context, fragment, pullToRefreshListView);
    }

    /**
     * Only a null convertView triggers inflating and the id lookups. bind runs on every call so a
     * recycled row is refilled, and the -1 type argument is ignored.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder holder;
        if(view == null) {
            view  = LayoutInflater.from(context).inflate(R.layout.item_comment, viewGroup, false);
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
        return ApiClient.getInstance().getGradeOrders(pageIndex, 10);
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

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * getUserInfo must be non-null since its getters are called unchecked. A null quotation
         * leaves earnest and assess empty, which later display as ￥0.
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

            mNameTV.setText(!StringUtils.isBlank(nickName)
                    ? nickName : context.getResources().getString(R.string.guest));
            ImageLoader.getInstance().displayImage("http://images.carservice.example/" + headImg, mHeadIV,
                    Constants.headImageOptions);
            mCarNameTV.setText(carName);
            // Type "0" shows daily maintenance with the odometer in the milesXKm format. Any other
            // value shows a problem fix and hides the km view with INVISIBLE, so the row layout
            // keeps its space.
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
            // Blank content collapses the text view with GONE.
            if(!StringUtils.isBlank(content)) {
                mTextTV.setText(content);
                mTextTV.setVisibility(View.VISIBLE);
            } else {
                mTextTV.setVisibility(View.GONE);
            }
            mTimeTV.setText(Utils.formatDateStringAgo(addTime));

            // Blank amounts display as ￥0, for example "" becomes "￥0" while "120" becomes "￥120".
            mAssessTV.setText("￥" + (StringUtils.isBlank(assess) ? "0" : assess));
            mEarnestTV.setText("￥" + (StringUtils.isBlank(earnest) ? "0" : earnest));

            // Rebound on each bind so a recycled row's button always carries the current order's
            // chatId, order id, nick name and head image path.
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
