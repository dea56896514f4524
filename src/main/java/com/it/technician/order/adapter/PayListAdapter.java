/*
 * List adapter for a paged order list shown in a pull-to-refresh list. requestOrderList asks
 * ApiClient.getFixingOrders for a page of ten orders at the inherited pageIndex. getView inflates
 * each item_pay row once, keeps a ViewHolder in the view's tag and rebinds it on every call. bind
 * fills a row from one OrderItemBean in the inherited items list and wires two buttons: one opens
 * ProgressActivity with the order's details, the other opens ChatActivity for the order's user.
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

public class PayListAdapter extends BasePullRefreshAdapter
{
    /**
     * Inner row holder, so it reads the adapter's inherited items and context directly.
     */
    class ViewHolder
        implements BaseViewHolder
    {

        /**
         * section is ignored and position indexes items. The values captured as finals are read
         * later by the click listeners, so each listener keeps the order it was bound with.
         */
        @Override
        public void bind(int section, int position)
        {
            // items is inherited from the base adapter.
            OrderItemBean orderItem = items.get(position);
            UserInfoItemBean userInfo = orderItem.getUserInfo();
            QuotationBean quotation = orderItem.getMyQuotInfo();
            String orderType = orderItem.getOrderType();
            String carName = orderItem.getCarName();
            String odometer = orderItem.getOdometer();
            String content = orderItem.getContent();
            final String addTime = orderItem.getAddTime();
            final String orderId = orderItem.getOrderId();
            final String chatId = userInfo.getChatId();
            // A missing quotation gives empty strings, which the blank checks below turn into 0 on
            // screen.
            final String earnest = quotation != null ? quotation.getEarnest() : "";
            final String assess = quotation != null ? quotation.getAssess() : "";
            final String headImg = userInfo.getHeadImg();
            final String nickName = userInfo.getNickName();
            // A blank nickname shows the guest string instead, but the intents below still pass
            // the raw nickName.
            mNameTV.setText(!StringUtils.isBlank(nickName) ? nickName : context.getResources().getString(R.string.guest));
            // The head image URL is a fixed base followed by headImg, and the display options come
            // from Constants.headImageOptions.
            ImageLoader.getInstance().displayImage((new StringBuilder("http://res.autoshop.example/")).append(headImg).toString(), mHeadIV, Constants.headImageOptions);
            mCarNameTV.setText(carName);
            // Order type "0" is shown as daily maintenance together with its mileage; any other
            // value is shown as a problem fix with the mileage hidden. For example, odometer
            // "12000" is passed as the single argument to the milesXKm format string.
            if (orderType.equals("0"))
            {
                mOrderTypeTV.setText(context.getResources().getString(R.string.dailyMaintenance));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_maintenance_bg);
                mKmTV.setVisibility(View.VISIBLE);
                mKmTV.setText(String.format(context.getResources().getString(R.string.milesXKm), odometer));
            } else
            {
                mOrderTypeTV.setText(context.getResources().getString(R.string.problemFix));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_fix_bg);
                // INVISIBLE rather than GONE keeps the km view's space in the row, so the layout
                // does not shift between the two order types.
                mKmTV.setVisibility(View.INVISIBLE);
            }
            if (!StringUtils.isBlank(content))
            {
                mTextTV.setText(content);
                mTextTV.setVisibility(View.VISIBLE);
            } else
            {
                // GONE removes the content line entirely when the text is blank, and both branches
                // set visibility because rows are recycled.
                mTextTV.setVisibility(View.GONE);
            }
            mTimeTV.setText(Utils.formatDateStringAgo(addTime));
            String assessText;
            // A blank assess, including the empty fallback for a missing quotation, prints as 0,
            // giving the fixed symbol followed by 0; earnest below follows the same rule.
            if (StringUtils.isBlank(assess))
                assessText = "0";
            else
                assessText = assess;
            mAssessTV.setText(new StringBuilder("\uffe5").append(assessText).toString());
            String earnestText;
            if (StringUtils.isBlank(earnest))
                earnestText = "0";
            else
                earnestText = earnest;
            mEarnestTV.setText(new StringBuilder("\uffe5").append(earnestText).toString());
            // Each bind sets a new listener that replaces the previous one, so a recycled row
            // never acts on the order it showed before.
            mWriteProgressBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    // Passes the order id, head image, name, add time, earnest and assess as
                    // extras; earnest and assess are the raw values, which may be empty, not the 0
                    // shown in the row.
                    Intent intent = new Intent(context, ProgressActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("userHeadUrl", headImg);
                    intent.putExtra("userName", nickName);
                    intent.putExtra("time", addTime);
                    intent.putExtra("earnest", earnest);
                    intent.putExtra("assess", assess);
                    intent.putExtra("userHeadUrl", headImg);
                    context.startActivity(intent);
                }
            });
            mContactUserBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    // Opens the chat with the user's chatId and the order id; the user's nickName
                    // and head image go under the technicianName and technicianHeadUrl keys.
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("chatId", chatId);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("technicianName", nickName);
                    intent.putExtra("technicianHeadUrl", headImg);
                    context.startActivity(intent);
                }
            });
        }

        @InjectView(R.id.assessTV)
        TextView mAssessTV;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;
        @InjectView(R.id.contactUserBtn)
        TextView mContactUserBtn;
        @InjectView(R.id.earnestTV)
        TextView mEarnestTV;
        @InjectView(R.id.headIV)
        ImageView mHeadIV;
        @InjectView(R.id.kmTV)
        TextView mKmTV;
        @InjectView(R.id.nameTV)
        TextView mNameTV;
        @InjectView(R.id.orderTypeTV)
        TextView mOrderTypeTV;
        @InjectView(R.id.textTV)
        TextView mTextTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;
        @InjectView(R.id.writeProgressBtn)
        TextView mWriteProgressBtn;

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }


    public PayListAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listView)
    {
        super(context, fragment, listView);
    }

    /**
     * A null view means a new row is inflated and its holder stored as the tag; a recycled view
     * reuses that tag, so each view handed back here must have been created by this method.
     * section is passed as -1 because this list has no sections.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        BaseViewHolder holder;
        if (view == null)
        {
            // attachToRoot false lets the list attach the row itself while still applying parent's
            // layout params.
            view = LayoutInflater.from(super.context).inflate(R.layout.item_pay, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
        {
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, position);
        return view;
    }

    @Override
    public OrderListBean requestOrderList()
    {
        // Page size is fixed at 10, and the inherited pageIndex selects which page is requested.
        return ApiClient.getInstance().getFixingOrders(super.pageIndex, 10);
    }
}
