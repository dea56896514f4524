/*
 * Fills a pull-to-refresh list of orders awaiting confirmation, one row per OrderItemBean in the
 * inherited items list. requestOrderList supplies each page from the public order list, getView
 * recycles row views and hands the position to ViewHolder.bind, and each row's controls open the
 * order detail or a chat about that order. updateQuotation edits an item already held in items and
 * redraws, so it relies on event positions still matching the list.
 */
package com.it.technician.adapter;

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
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.MsgBean;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.event.EditQuotationSuccessEvent;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 等待确定的订单
 *
 */
public class WaitEnsureAdapter extends BasePullRefreshAdapter {

    public WaitEnsureAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listView) {
        super(context, fragment, listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate and inject only for a fresh row; a recycled row already carries its holder in
        // the tag, so views are never looked up twice.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wait_ensure_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The flag argument -1 is passed here, but bind does not read it.
        holder.bind(-1, position);

        return convertView;
    }

    @Override
    public OrderListBean requestOrderList() {
        return ApiClient.getInstance().getPublicOrderList(pageIndex, Constants.pageSize);
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.itemLayout)
        View mItemLayout;
        @InjectView(R.id.carLogoIV)
        ImageView mCarLogoIV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.orderTypeTV)
        TextView mOrderTypeTV;
        @InjectView(R.id.userNameTV)
        TextView mUserNameTV;
        @InjectView(R.id.contactIV)
        ImageView mContactIV;
        @InjectView(R.id.textTV)
        TextView mTextTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int flag, int position) {
            OrderItemBean itemBean = items.get(position);
            // These values are final because the click listeners below capture them; rebinding a
            // recycled row replaces both listeners, so a click always targets the row's current
            // order.
            final String orderId = itemBean.getOrderId();
            UserInfoItemBean userInfo = itemBean.getUserInfo();
            final String chatId = userInfo.getChatId();
            final String technicianHeadUrl = userInfo.getHeadImg();

            String logo = itemBean.getBrandLogo();
            String brandName = itemBean.getBrandName();
            String model = itemBean.getModel();
            // The logo path is joined onto Constants.resBaseUrl; loadingOptions shows its
            // placeholder while loading, for an empty URI and on failure.
            ImageLoader.getInstance().displayImage(Constants.resBaseUrl + logo, mCarLogoIV, Constants.loadingOptions);
            // Brand and model are joined with one space, e.g. brand B and model M show as "B M".
            mCarNameTV.setText(brandName + " " + model);
            String orderType = itemBean.getOrderType();
            mOrderTypeTV.setText(AppUtils.getServiceTypeName(orderType));

            mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));

            final String userName = userInfo.getNickName();
            // A blank nickname shows the guest string, but userName itself is left as it is, and
            // that raw value is what the chat intent sends.
            if (StringUtils.isBlank(userName)) {
                mUserNameTV.setText(context.getResources().getString(R.string.guest));
            } else {
                mUserNameTV.setText(userName);
            }
            MsgBean msg = itemBean.getMsg();
            mTextTV.setText(msg.getText());
            // Both the row text and the relative time come from the item's msg.
            mTimeTV.setText(Utils.formatDateStringAgo(msg.getTime()));

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    // fromWhich tells OrderDetailActivity that it was opened from this list.
                    intent.putExtra("fromWhich", "fromWaitEnsure");
                    context.startActivity(intent);
                }
            });

            mContactIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //启动聊天Acitivity
                    Intent chatIntent = new Intent(context, ChatActivity.class);
                    chatIntent.putExtra("chatId", chatId);
                    chatIntent.putExtra("orderId", orderId);
                    // These two extras carry the order user's nickname and head image, read from
                    // userInfo.
                    chatIntent.putExtra("technicianName", userName);
                    chatIntent.putExtra("technicianHeadUrl", technicianHeadUrl);

                    context.startActivity(chatIntent);
                }
            });

        }
    }


    /**
     * 更新显示我的报价信息，
     */
    public void updateQuotation(EditQuotationSuccessEvent event) {
        String orderId = event.getOrderId();
        String quotationId = event.getQuotationId();
        int position = event.getPosition();
        String earnest = event.getEarnest();
        String assess = event.getAssess();

        // Ignores an event whose position lies outside the list, e.g. position 3 when only 2 items
        // are loaded.
        if (items != null && (position >= 0 && position < items.size())) {
            OrderItemBean itemBean = items.get(position);

            // Both ids must match, so a position that now holds another order, or an item without
            // this quotation, is left unchanged.
            if (itemBean.getOrderId().equals(orderId)) {
                if(itemBean.getMyQuotInfo() != null && itemBean.getMyQuotInfo().getQuotId().equals(quotationId)) {
                    items.get(position).getMyQuotInfo().setEarnest(earnest);
                    items.get(position).getMyQuotInfo().setAssess(assess);
                    // Refreshes every visible row after the in-place change.
                    notifyDataSetChanged();
                }
            }
        }
    }

}
