/*
 * Pages cash list items in from the background for a pull-to-refresh list. loadData calls the
 * requestPage hook, overridden by subclasses such as RevenueCashRecordAdapter, then on the
 * handler's thread merges the reply into items, advances pageIndex, switches pull modes, redraws
 * and reports through onDataLoaded. getView returns null here, so subclasses also supply rows.
 */
package com.it.technician.revenue.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.RevenueApplyCashListBean;
import com.it.technician.bean.RevenueApplyCashListItemBean;
import com.it.technician.revenue.fragment.BaseRevenueCashRecordFragment;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import java.util.ArrayList;
import java.util.List;

public class RevenueCashRecordPullRefreshAdapter extends BaseAdapter {
    public Context context;
    public PullToRefreshListView listView;
    public BaseRevenueCashRecordFragment fragment;

    /**
     * Created without a Looper, so it posts to the thread that built the adapter; the posted work
     * touches views, so that must be the main thread.
     */
    public Handler handler = new Handler();

    /**
     * Next page to request, counted from 1; refresh sets it back to 1.
     */
    public int pageIndex = 1;
    public List<RevenueApplyCashListItemBean> items = new ArrayList<RevenueApplyCashListItemBean>();

    public RevenueCashRecordPullRefreshAdapter(Context cont, BaseRevenueCashRecordFragment fragment, PullToRefreshListView listView) {
        this.context = cont;
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }

    /**
     * requestPage runs on a new thread. All changes to items and views happen in the posted
     * runnable. Only isRefresh true hides the fragment's progress bar. The result is applied to
     * the page that was asked for, so loads in flight at once do not read each other's pageIndex.
     */
    public void loadData(final boolean isRefresh) {
        final int page = pageIndex;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final RevenueApplyCashListBean result = requestPage();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();

                        if (isRefresh) {
                            fragment.hideProgressBar();
                        }

                        // A first-page reply replaces the list and re-enables pulling from both
                        // ends, even when the request failed, which leaves the list empty.
                        if (page == 1) {
                            items.clear();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        // Status "1" marks success; a null result, which the base requestPage
                        // returns, takes the toast branch.
                        if (result != null && result.getStatus().equals("1")) {
                            // Example: a successful reply for page 2 sets pageIndex to 3 whatever
                            // the list holds.
                            pageIndex = page + 1;

                            List<RevenueApplyCashListItemBean> list = result.getList();
                            if (list != null && list.size() > 0) {
                                items.addAll(list);
                            }
                            // A null page or one with fewer than pageSize items counts as the last
                            // page, so only pull-from-start stays enabled.
                            if (list == null || list.size() < Constants.pageSize) {
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else {
                            // On failure pageIndex stays put, so the next pull asks for the same
                            // page; the server message is shown when present, else a generic
                            // string.
                            if (result != null && !StringUtils.isBlank(result.getMesage())) {
                                ToastMaster.showShortToast(context, result.getMesage());
                            } else
                                ToastMaster.showShortToast(context, context.getResources().getString(R.string.requestDataFailed));
                        }
                        // The redraw and onDataLoaded run after every reply, so a failed first
                        // page shows the empty background.
                        notifyDataSetChanged();

                        onDataLoaded(items);
                    }
                });
            }
        }).start();
    }


    public RevenueApplyCashListBean requestPage() {

        return null;
    }

    public void refresh() {
        // Resets paging before the load so the reply is applied as page 1, replacing the old
        // items.
        pageIndex = 1;
        loadData(false);
    }


    /**
     * 数据加载完毕后调用，没有数据时显示默认背景
     */
    public void onDataLoaded(List<RevenueApplyCashListItemBean> items) {

        if (items != null && items.size() > 0) {
            fragment.setDefaultBgVisible(false);
        } else {
            fragment.setDefaultBgVisible(true);
        }

    }
}
