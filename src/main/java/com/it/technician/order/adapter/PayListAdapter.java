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

/**
 * Pull-to-refresh list of fixing orders. It fetches ten per page and renders each row from an
 * OrderItemBean.
 */
public class PayListAdapter extends BasePullRefreshAdapter
{
    class ViewHolder
        implements BaseViewHolder
    {

        @Override
        public void bind(int i, int position)
        {
            // items is inherited, and the cast assumes every element is an OrderItemBean.
            OrderItemBean orderitembean = (OrderItemBean)items.get(position);
            UserInfoItemBean userinfoitembean = orderitembean.getUserInfo();
            QuotationBean quotationbean = orderitembean.getMyQuotInfo();
            String orderType = orderitembean.getOrderType();
            String carName = orderitembean.getCarName();
            String odometer = orderitembean.getOdometer();
            String content = orderitembean.getContent();
            final String addTime = orderitembean.getAddTime();
            final String orderId = orderitembean.getOrderId();
            // getUserInfo() is dereferenced without a check, so every order must carry user info.
            // The quotation may be absent, as handled below.
            final String chatId = userinfoitembean.getChatId();
            final String earnest = quotationbean != null ? quotationbean.getEarnest() : "";
            final String assess = quotationbean != null ? quotationbean.getAssess() : "";
            final String headImg = userinfoitembean.getHeadImg();
            final String nickName = userinfoitembean.getNickName();
            mNameTV.setText(!StringUtils.isBlank(nickName) ? nickName : context.getResources().getString(R.string.guest));
            // The URL is the fixed host prefix plus headImg. StringBuilder appends a null headImg
            // as the text "null".
            ImageLoader.getInstance().displayImage((new StringBuilder("http://res.autoshop.example/")).append(headImg).toString(), mHeadIV, Constants.headImageOptions);
            mCarNameTV.setText(carName);
            // orderType must not be null. "0" selects the maintenance style and odometer line;
            // every other value selects the fix style.
            if (orderType.equals("0"))
            {
                mOrderTypeTV.setText(context.getResources().getString(R.string.dailyMaintenance));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_maintenance_bg);
                // Visibility codes: 0 is VISIBLE, 4 is INVISIBLE (keeps its space), 8 is GONE.
                mKmTV.setVisibility(0);
                mKmTV.setText(String.format(context.getResources().getString(R.string.milesXKm), new Object[] {
                    odometer
                }));
            } else
            {
                mOrderTypeTV.setText(context.getResources().getString(R.string.problemFix));
                mOrderTypeTV.setBackgroundResource(R.drawable.order_type_fix_bg);
                // INVISIBLE rather than GONE keeps the space of the km line, so the row keeps the
                // same height.
                mKmTV.setVisibility(4);
            }
            if (!StringUtils.isBlank(content))
            {
                mTextTV.setText(content);
                mTextTV.setVisibility(0);
            } else
            {
                // A blank description removes the text line entirely.
                mTextTV.setVisibility(8);
            }
            mTimeTV.setText(Utils.formatDateStringAgo(addTime));
            TextView textview1 = mAssessTV;
            StringBuilder stringbuilder = new StringBuilder("\uffe5");
            String assessText;
            if (StringUtils.isBlank(assess))
                assessText = "0";
            else
                assessText = assess;
            textview1.setText(stringbuilder.append(assessText).toString());
            TextView textview2 = mEarnestTV;
            StringBuilder stringbuilder1 = new StringBuilder("\uffe5");
            String earnestText;
            if (StringUtils.isBlank(earnest))
                earnestText = "0";
            else
                earnestText = earnest;
            textview2.setText(stringbuilder1.append(earnestText).toString());
            // Listeners are replaced on every bind because rows are recycled. The final locals
            // capture this row's values, not those of the row the view last showed.
            mWriteProgressBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, ProgressActivity.class);
                    // Passes the raw values, so earnest and assess may be "" here even though the
                    // labels show "0".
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
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("chatId", chatId);
                    intent.putExtra("orderId", orderId);
                    // The technician keys carry this order's user nickname and head image.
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


    public PayListAdapter(Context context, BaseOrderFragment baseorderfragment, PullToRefreshListView pulltorefreshlistview)
    {
        super(context, baseorderfragment, pulltorefreshlistview);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        BaseViewHolder holder;
        // Inflates and tags a holder only for a new row; a recycled row reuses the holder in its
        // tag.
        if (view == null)
        {
            view = LayoutInflater.from(super.context).inflate(R.layout.item_pay, viewgroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
        {
            // The cast assumes every recycled view was created by this method.
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, i);
        return view;
    }

    @Override
    public OrderListBean requestOrderList()
    {
        // Page size is fixed at 10; pageIndex is kept by the base class.
        return ApiClient.getInstance().getFixingOrders(super.pageIndex, 10);
    }
}
