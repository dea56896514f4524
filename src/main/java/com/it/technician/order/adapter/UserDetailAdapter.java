/*
 * Shows a sectioned list in which each section is one user, with avatar, name and a tappable phone
 * number, followed by that user's orders. The items list is the only backing data: a section index
 * is its list index, and an item index picks from that bean's item list. Every count and lookup
 * goes through that list. Rows are inflated once and reused through a holder kept in the view's
 * tag, and each holder's bind redraws its row. Order rows either open a detail screen or try to
 * grab the order on a worker thread, which posts the result back through a shared Handler.
 * addOrderFromIntent appends sections one at a time.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.RobBean;
import com.it.technician.bean.UserDetailBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.order.OrderDetailActivityOld;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;
import de.greenrobot.event.EventBus;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class UserDetailAdapter extends SectionedBaseAdapter {
    /**
     * Holds one element per section, in display order. Change it only together with
     * notifyDataSetChanged so the counts the list reads stay in step.
     */
    List<UserDetailBean> items = new ArrayList<>();
    Context context;
    /**
     * Built with the adapter, so it posts to the looper of the thread that created the adapter.
     * The grab-order reply uses it to leave the worker thread before dismissing dialogs or showing
     * toasts.
     */
    private Handler handler = new Handler();
    @Override
    public Object getItem(int position, int itemIndex) {
        // Delegates to getOrderItem, so an index outside either list throws from that list.
        return getOrderItem(position, itemIndex);
    }

    public UserDetailAdapter(Context context){
        this.context = context;
    }

    @Override
    public View getSectionView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        // With no view to reuse, the header layout is inflated and its views are looked up once in
        // the holder. The holder is parked in the tag so later calls skip inflation and lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_detail_section, parent, false);
            holder = new ViewHolder_section(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled view must carry the holder stored when it was inflated.
            holder = (BaseViewHolder) convertView.getTag();
        }

        // Headers have no item index, so -1 is passed, and the section holder ignores it.
        holder.bind(position, -1);

        return convertView;
    }

    @Override
    public View getItemView(final int position, final int itemIndex, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.user_detail_item, parent, false);
            holder = new ViewHolder_item(convertView);
            convertView.setTag(holder);
        } else{
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Rebinding on every call overwrites text, visibility and click listeners, so a recycled
        // row never shows the previous order.
        holder.bind(position, itemIndex);

        return convertView;
    }

    @Override
    public int getCountForSection(int position) {
        // A user with an empty order list still gets a header but no rows.
        return items.get(position).getItemList().size();
    }
    public OrderItemBean getOrderItem(int position, int itemIndex){
        return items.get(position).getItemList().get(itemIndex);
    }

    @Override
    public long getItemId(int position, int itemIndex) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return items.size();
    }

    //order detail section view
    class ViewHolder_section implements BaseViewHolder {
        @InjectView(R.id.headIV) ImageView mHeadIV;
        @InjectView(R.id.userNameTV) TextView mUserNameTV;
        @InjectView(R.id.phoneTV) TextView mPhoneTV;

        public ViewHolder_section(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int position, int itemIndex) {
            // The avatar address is the bean's head url appended to a fixed prefix. It loads
            // asynchronously with the shared head image options.
            ImageLoader.getInstance().displayImage("http://res.example/" + items.get(position).getHeadUrl(), mHeadIV, Constants.headImageOptions);
            mUserNameTV.setText(items.get(position).getName());
            // Captured as final so the listener dials the number shown now. The listener is
            // replaced on each bind, so a reused header calls its current user.
            final String phoneNumber = items.get(position).getPhoneNumber();
            mPhoneTV.setText(phoneNumber);

            mPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.callPhone(context, phoneNumber);
                }
            });
        }
    }

    //order item view
    class ViewHolder_item implements BaseViewHolder {
        @InjectView(R.id.itemLayout) View mItemLayout;
        @InjectView(R.id.headIV) ImageView mHeadIV;
        @InjectView(R.id.carNameTV) TextView mCarNameTV;
        @InjectView(R.id.orderTypeTV) TextView mOrderTypeTV;
        @InjectView(R.id.kmTV) TextView mKmTV;
        @InjectView(R.id.robIV) ImageView mRobIV;
        @InjectView(R.id.textTV) TextView mTextTV;
        @InjectView(R.id.timeTV) TextView mTimeTV;

        public ViewHolder_item(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int position, final int itemIndex) {
            // The order must carry user info, because getUserId is called on it below.
            OrderItemBean order = items.get(position).getItemList().get(itemIndex);
            UserInfoItemBean userInfo = order.getUserInfo();
            String headImg = order.getCarLogo();
            final String orderTypeStr = order.getOrderType();
            String carName = order.getCarName();
            String odometer = order.getOdometer();
            String content = order.getContent();
            final String addTime = order.getAddTime();
            final String orderId = order.getOrderId();
            final String userId = userInfo.getUserId();

            // Unlike the header, the car logo string is used as the full image address, with no
            // prefix.
            ImageLoader.getInstance().displayImage(headImg, mHeadIV, Constants.loadingOptions);
            mCarNameTV.setText(carName);
            // The same type string picks both the label text and its background drawable.
            mOrderTypeTV.setText(AppUtils.getServiceTypeName(orderTypeStr));
            mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderTypeStr));
            // Only a type of exactly "0" shows mileage. For example, odometer "12000" is put into
            // the milesXKm format string; any other type hides the line. The orderTypeStr value
            // must be non-null for equals.
            if (orderTypeStr.equals("0")) {
                mKmTV.setVisibility(View.VISIBLE);
                mKmTV.setText(String.format(context.getResources().getString(R.string.milesXKm), odometer));
            } else {
                mKmTV.setVisibility(View.GONE);
            }
            // Content that StringUtils.isBlank rejects hides the text line rather than leaving an
            // empty gap.
            if (! StringUtils.isBlank(content)) {
                mTextTV.setText(content);
                mTextTV.setVisibility(View.VISIBLE);
            } else {
                mTextTV.setVisibility(View.GONE);
            }
            mTimeTV.setText(Utils.formatDateStringAgo(addTime));

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is the captured bind argument, so the chat id, avatar and name are
                    // re-read from items at tap time. The raw add time is passed, earnest and
                    // assess are empty, and isFromNewDemand is true.
                    Intent orderIntent = new Intent(context, OrderDetailActivityOld.class);
                    orderIntent.putExtra("orderId", orderId);
                    orderIntent.putExtra("chatId", items.get(position).getChatId());
                    orderIntent.putExtra("earnest", "");
                    orderIntent.putExtra("assess", "");
                    orderIntent.putExtra("userHeadUrl", items.get(position).getHeadUrl());
                    orderIntent.putExtra("userName", items.get(position).getName());
                    orderIntent.putExtra("time", addTime);
                    orderIntent.putExtra("isFromNewDemand", true);
                    context.startActivity(orderIntent);
                }
            });
            mRobIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wait dialog shows first. robOrder then runs on a new thread, and all UI
                    // work returns through the handler.
                    final ProgressWait wait = ProgressWait.show(context);
                    new Thread(new Runnable() {
                        public void run() {
                            // Only the order id is sent; the other three arguments are empty
                            // strings.
                            final RobBean bean = ApiClient.getInstance().robOrder(orderId, "", "", "");
                            handler.post(new Runnable() {
                                public void run() {
                                    // Dismissed before any branch, so the dialog closes on
                                    // success, error and null replies alike.
                                    wait.dismiss();
                                    // Status "1" counts as success: it shows the success toast and
                                    // posts RobSuccessEvent on the default EventBus. Otherwise a
                                    // non-blank server message is shown, and a null bean or blank
                                    // message falls back to the generic failure text.
                                    if (bean != null && "1".equals(bean.getStatus())) {
                                        ToastMaster.showShortToast(context, context.getResources().getString(R.string.robSuccess));
                                        EventBus.getDefault().post(new RobSuccessEvent());
                                    } else if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                                        ToastMaster.showShortToast(context, bean.getMesage());
                                    } else {
                                        ToastMaster.showShortToast(context, context.getResources().getString(R.string.robFailed));
                                    }
                                }
                            });
                        }
                    }).start();

                }
            });
        }
    }

    /**
     * Adds the order passed in the intent as a new user section.
     */
    public void addOrderFromIntent(Intent intent){
        // A missing "OrderBean" extra, or an order without user info, leaves the list unchanged.
        OrderItemBean orderItemBean = (OrderItemBean)intent.getSerializableExtra("OrderBean");
        if (orderItemBean!=null && orderItemBean.getUserInfo()!=null) {

            UserDetailBean bean = new UserDetailBean();
            bean.setChatId(orderItemBean.getUserInfo().getChatId());
            bean.setHeadUrl(orderItemBean.getUserInfo().getHeadImg());

            String name = orderItemBean.getUserInfo().getNickName();
            // A blank nickname is replaced with the guest string, so the header always shows a
            // name.
            name = StringUtils.isBlank(name) ? context.getResources().getString(R.string.guest) : name;
            bean.setName(name);

            bean.setPhoneNumber(orderItemBean.getUserInfo().getPhone());

            // The section starts with just this one order. Passing the same order again adds a
            // second section, since nothing checks for duplicates.
            List<OrderItemBean> orderItemBeanList = new ArrayList<>();
            orderItemBeanList.add(orderItemBean);
            bean.setItemList(orderItemBeanList);

            items.add(bean);
            // Redraws the list so the new section appears at the end.
            notifyDataSetChanged();
        }
    }
}
