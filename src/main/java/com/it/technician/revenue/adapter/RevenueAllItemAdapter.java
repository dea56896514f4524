/*
 * Lists revenue bills under a single section, which is kept at index 0 and grows page by page.
 * refresh sets the page back to 1, and loadBills fetches a page on a worker thread. It then posts
 * back to the handler, which clears the list for page 1 and appends the new items. On success it
 * advances page, turns off pull-up loading once a short page arrives, and tells the fragment
 * whether to show its empty background. Each row recycles a ViewHolder_revenueItemList that fills
 * in the technician, order type, date, state and amounts, with amounts grouped by formatAmount.
 */
package com.it.technician.revenue.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.car.circleimageview.CircleImageView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.RevenueApplyBillListBean;
import com.it.technician.bean.RevenueApplyBillListItemBean;
import com.it.technician.bean.RevenueApplyBillTechInfoBean;
import com.it.technician.revenue.fragment.RevenueAllFragment;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class RevenueAllItemAdapter extends SectionedBaseAdapter {

    /**
     * Only index 0 is ever read or filled, so that one section holds every loaded bill.
     */
    List<RevenueApplyBillListBean> sections = new ArrayList<RevenueApplyBillListBean>();
    Context context;
    Handler handler = new Handler();
    /**
     * The next page to ask for. It starts at 1, refresh resets it to 1, and only a successful load
     * moves it forward.
     */
    int page = 1;
    RevenueAllFragment fragment;
    PullToRefreshListView listView;

    public RevenueAllItemAdapter(Context context, RevenueAllFragment fragment,  PullToRefreshListView listView) {
        this.context = context;
        this.fragment = fragment;
        this.listView = listView;
        // Starts with one section holding an empty list, so sections.get(0) in loadBills and getCountForSection(0)
        // are valid before any load.
        RevenueApplyBillListBean bean = new RevenueApplyBillListBean();
        bean.setList(new ArrayList<RevenueApplyBillListItemBean>());
        sections.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        return getListItem(section, position);
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        // A fresh empty View each time, so the section header shows nothing.
        return new View(context);
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and keeps its holder in the tag, while a recycled row
        // reuses it; the row is then bound for this section and position.
        BaseViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.revenue_details_item, parent,
                    false);
            vh = new ViewHolder_revenueItemList(convertView);
            convertView.setTag(vh);
        } else {
            vh = ((BaseViewHolder) convertView.getTag());
        }
        vh.bind(section, position);
        return convertView;
    }

    @Override
    public int getCountForSection(int section) {
        return sections.get(section).getList().size();
    }

    @Override
    public int getItemViewTypeCount() {
        return 5;
    }

    public RevenueApplyBillListItemBean getListItem(int section, int position) {
        return sections.get(section).getList().get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // Every item reports 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    // Integer parts of five or more digits are grouped by four digits with commas; the fraction is then dropped.
    public String formatAmount(String amount) {
        // The bracket makes the dot literal, since a bare "." in the regex would match every
        // character.
        String[] parts = amount.split("[.]");
        String integer = parts[0];
        if (integer.length() < 5) {
            return amount;
        }
        String reverse = new StringBuilder(integer).reverse().toString();
        String format = "";
        for (int i = 0; i < reverse.length(); i++) {

            // The last group can be shorter than four. When the length is an exact multiple of
            // four, this appends an empty string, as with "12345678", which becomes "8765,4321,".
            if (i * 4 + 4 > reverse.length()) {
                format += reverse.substring(i * 4, reverse.length());
                break;
            }
            format += reverse.substring(i * 4, i * 4 + 4) + ",";

        }
        // Strips the trailing comma left by an exact multiple of four, so "12345678" ends as
        // "1234,5678".
        if (format.endsWith(",")) {
            format = format.substring(0, format.length() - 1);
        }
        return new StringBuilder(format).reverse().toString();
    }

    class ViewHolder_revenueItemList implements BaseViewHolder {

        @InjectView(R.id.userHeadIV)
        CircleImageView mUserHeadIV;

        @InjectView(R.id.userNameTV)
        TextView mUserNameTV;

        @InjectView(R.id.typeTV1)
        TextView mTypeTV;

        @InjectView(R.id.dateTV)
        TextView mDateTV;

        @InjectView(R.id.inprogressIM)
        ImageView mInprogressIM;

        @InjectView(R.id.dealSuccessIM)
        ImageView mDealSuccessIM;

        @InjectView(R.id.orderMoney)
        TextView mOrderMoney;

        @InjectView(R.id.realMoney)
        TextView mRealMoney;

        public ViewHolder_revenueItemList(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int position) {
            RevenueApplyBillListItemBean allBillListItemBean = sections.get(section).getList().get(position);

            RevenueApplyBillTechInfoBean techBean = allBillListItemBean.getTechInfo();
            // Cleared first, so a recycled row keeps no earlier bill's technician when this bill
            // has no name or avatar; an empty uri shows the default head.
            mUserNameTV.setText("");
            ImageLoader.getInstance().displayImage(null, mUserHeadIV, Constants.headImageOptions);
            if (techBean != null) {

                String headImg = techBean.getHeadImg();
                if (!StringUtils.isBlank(headImg)) {
                    // The stored path is appended to a fixed resource host to form the image
                    // address.
                    ImageLoader.getInstance()
                            .displayImage("http://res.example/" + headImg, mUserHeadIV,
                                    Constants.headImageOptions);
                }

                String name = techBean.getName();
                if (!StringUtils.isBlank(name)) {
                    mUserNameTV.setText(name);
                }

            }
            if (allBillListItemBean != null) {

                String orderType = allBillListItemBean.getOrderType();
                if (!StringUtils.isBlank(orderType)) {
                    // The order type decides both the label text and its background drawable.
                    mTypeTV.setText(AppUtils.getServiceTypeName(orderType));
                    mTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));
                }

                String payTime = allBillListItemBean.getPayTime();
                if (!StringUtils.isBlank(payTime)) {
                    mDateTV.setText(payTime);
                }

                String state = allBillListItemBean.getState();
                if (!StringUtils.isBlank(state)) {
                    // State "1" shows the in-progress mark and "2" the success mark, each hiding
                    // the other.
                    if (state.equals("1")) {
                        mInprogressIM.setVisibility(View.VISIBLE);
                        mDealSuccessIM.setVisibility(View.GONE);
                    } else if (state.equals("2")) {
                        mDealSuccessIM.setVisibility(View.VISIBLE);
                        mInprogressIM.setVisibility(View.GONE);
                    }
                }

                String totalMoney = allBillListItemBean.getTotalMoney();
                if (!StringUtils.isBlank(totalMoney)) {
                    // If the formatted string comes out blank, "0.00" is shown instead.
                    String moneyStr = StringUtils.isBlank(formatAmount(totalMoney)) ? "0.00" : formatAmount(totalMoney);
                    mOrderMoney.setText(moneyStr);
                }

                String payMoney = allBillListItemBean.getPayMoney();
                if (!StringUtils.isBlank(payMoney)) {
                    String moneyStr = StringUtils.isBlank(formatAmount(payMoney)) ? "0.00" : formatAmount(payMoney);
                    // The paid amount gets a yuan sign in front, unlike the order total.
                    mRealMoney.setText("¥ " + moneyStr);
                }

            }

        }
    }

    class ViewHolder_Head_Section implements BaseViewHolder {

        public ViewHolder_Head_Section(View view) {
        }

        @Override
        public void bind(int section, int position) {
        }
    }

    /**
     * Page 1 makes loadBills clear the list and allow pulling from both ends again. Passing false
     * leaves the fragment's progress bar untouched.
     */
    public void refresh(String revenueStatus) {
        page = 1;
        loadBills(false, revenueStatus);
    }

    /**
     * Shows the fragment's default background for a null or empty list, and hides it otherwise.
     */
    public void updateEmptyView(List<RevenueApplyBillListItemBean> list) {
        if ((list == null) || (list.size() <= 0)) {
            fragment.setDefaultBgVisible(true);
        } else {
            fragment.setDefaultBgVisible(false);
        }

    }

    /**
     * refreshing tells the callback to hide the fragment's progress bar when the response arrives.
     * revenueStatus is passed to the server as the bill filter.
     */
    public void loadBills(final boolean refreshing, final String revenueStatus) {
        // The result is applied to the page asked for here, whatever page is when it arrives.
        final int requestedPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The check below that detects the last page uses the same page size.
                final RevenueApplyBillListBean bean = ApiClient.getInstance().getBillList("", requestedPage + "", Constants.pageSize + "",revenueStatus);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on every response, failure included, so the pull indicator always
                        // stops.
                        listView.onRefreshComplete();
                        if (refreshing) {
                            fragment.hideProgressBar();
                        }
                        // The list is cleared before the result is checked, so a failed first-page
                        // load leaves it empty with the empty background shown.
                        if (requestedPage == 1) {
                            sections.get(0).getList().clear();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if (bean != null && bean.getStatus().equals("1")) {

                            // Counts from the page that was requested, so a reply for page 3 sets
                            // page to 4.
                            page = requestedPage + 1;
                            List<RevenueApplyBillListItemBean> list = bean.getList();
                            if (list != null && list.size() > 0) {
                                sections.get(0).getList().addAll(list);
                                notifyDataSetChanged();
                            }
                            // A missing page, or one with fewer items than Constants.pageSize,
                            // means nothing follows it. Pulling up to load more is then turned
                            // off.
                            if (list == null || list.size() < Constants.pageSize) {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }

                        } else {
                            ToastMaster.showShortToast(context, context.getResources().getString(R.string.requestDataFailed));
                        }

                        // Runs after every response, so the empty background always matches what
                        // the list now holds.
                        updateEmptyView(sections.get(0).getList());
                    }
                });
            }
        }).start();
    }

}
