/*
 * Renders the orders returned by ApiClient.getOngoingOrders as curry_on_item rows, on top of the
 * paging in BasePullRefreshAdapter. The inherited loadData calls requestOrderList on a background
 * thread, then on the handler's thread appends the page to items and calls notifyDataSetChanged.
 * The list then calls getView, which reuses a row's ViewHolder and binds it to the item at that
 * position. Each row shows brand logo and name, order type, nickname or a guest label, and the
 * latest message with its age, and a tap opens OrderDetailActivity.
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
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.MsgBean;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CurryOnAdapter extends BasePullRefreshAdapter {

    public CurryOnAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listView) {
        super(context, fragment, listView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when the list has no recycled view to offer; the holder is kept
        // as the view's tag so a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.curry_on_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // bind runs for new and recycled rows alike, because a recycled row still shows the fields
        // of the item it last held.
        holder.bind(-1, position);
        return convertView;
    }

    @Override
    public OrderListBean requestOrderList(){
        // The page size must stay equal to the short-page threshold in loadData. pageIndex is read
        // here on the background thread.
        return ApiClient.getInstance().getOngoingOrders(pageIndex, Constants.pageSize);
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.itemLayout)    View        mItemLayout;
        @InjectView(R.id.carLogoIV)     ImageView   mCarLogoIV;
        @InjectView(R.id.carNameTV)     TextView    mCarNameTV;
        @InjectView(R.id.orderTypeTV)   TextView    mOrderTypeTV;
        @InjectView(R.id.userNameTV)    TextView    mUserNameTV;
        @InjectView(R.id.textTV)        TextView    mTextTV;
        @InjectView(R.id.timeTV)        TextView    mTimeTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int type, final int position) {
            // position must be below items.size(), which is what getCount reports to the list.
            OrderItemBean item = items.get(position);
            final String orderId = item.getOrderId();
            UserInfoItemBean userInfoItem = item.getUserInfo();
            String brandLogo = item.getBrandLogo();
            String brandName = item.getBrandName();
            String model = item.getModel();
            // The item's logo path is appended to a fixed base address and loaded into the logo
            // view with Constants.loadingOptions as the display options.
            ImageLoader.getInstance().displayImage("http://res.example/" +brandLogo,
                    mCarLogoIV,
                    Constants.loadingOptions);
            mCarNameTV.setText(brandName+" "+model);
            String orderType = item.getOrderType();
            mOrderTypeTV.setText(AppUtils.getServiceTypeName(orderType));
            mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));
            String nickName = userInfoItem.getNickName();
            // A nickname that StringUtils.isBlank treats as blank shows the guest string instead.
            mUserNameTV.setText(StringUtils.isBlank(nickName)?context.getResources().getString(R.string.guest):nickName);
            MsgBean msgBean = item.getMsg();
            mTextTV.setText(msgBean.getText());
            mTimeTV.setText(Utils.formatDateStringAgo(msgBean.getTime()));

            // The listener is set again on each bind so a recycled row opens the order it now
            // shows; orderId is captured as a final local for the click.
            mItemLayout.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,OrderDetailActivity.class);
                    intent.putExtra("orderId",orderId);
                    context.startActivity(intent);
                }
            });
        }
    }
}
