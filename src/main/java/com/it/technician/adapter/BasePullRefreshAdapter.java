package com.it.technician.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.OrderItemBean;
import com.it.technician.bean.OrderListBean;
import com.it.technician.login.LoginActivity;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the order lists. Subclasses supply requestOrderList() and getView(). Items are changed
 * only inside the Runnable posted to handler.
 */
public class BasePullRefreshAdapter extends BaseAdapter {
    /**
     * Handler() binds to the looper of the thread that builds the adapter. Build it on the main
     * thread so list updates run there.
     */
    public Handler handler  = new Handler();
    /**
     * Starts at 1. Whenever it is 1, the next load replaces the list instead of appending to it.
     */
    public int     pageIndex= 1;
    public List<OrderItemBean> items = new ArrayList<OrderItemBean>();

    public Context                 context;
    public BaseOrderFragment       fragment;
    public PullToRefreshListView   listView;

    public BasePullRefreshAdapter(Context context, BaseOrderFragment fragment, PullToRefreshListView listView){
        this.context  = context;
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
     * The request runs on a new thread and the result is applied on the handler's thread. The
     * refresh flag only decides whether the fragment's progress bar is hidden. The result is
     * applied to the page that was asked for, so loads in flight at once do not read each other's
     * pageIndex.
     */
    public void loadData(final boolean refresh){
        final int page = pageIndex;
        new Thread(new Runnable() {
            public void run() {
                final OrderListBean bean = requestOrderList();
                handler.post(new Runnable() {
                    public void run() {
                        listView.onRefreshComplete();

                        if(refresh){
                            fragment.hideProgressBar();
                        }

                        // Page 1 clears the items even if the request below fails. Pull-up is
                        // turned back on here because an earlier short page may have switched it
                        // off.
                        if(page==1){
                            items.clear();
                            listView.setMode(PullToRefreshBase.Mode.BOTH);
                        }

                        // Status "1" is success. pageIndex advances past the loaded page only on
                        // success, so a failed load asks for the same page again.
                        if(bean!=null && bean.getStatus().equals("1")){
                            pageIndex = page + 1;
                            List<OrderItemBean> list = bean.getList();
                            if(list!=null && list.size()>0){
                                items.addAll(list);
                            }
                            // fewer than a full page: no more pages to load
                            if(list==null || list.size()<Constants.pageSize){
                                // Constants.pageSize is the page size the subclasses request. For
                                // example, a page of 7 leaves only pull-down refresh.
                                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if(bean!=null && bean.getStatus().equals("-1")){
                            ToastMaster.showShortToast(context,context.getResources().getString(R.string.pleaseLoginFirst));
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else if(bean!=null && !StringUtils.isBlank(bean.getMesage())){
                            ToastMaster.showShortToast(context,bean.getMesage());
                        } else {
                            ToastMaster.showShortToast(context,context.getResources().getString(R.string.requestDataFailed));
                        }

                        // This runs on every path, including failures, so the list and the empty
                        // background always match the items.
                        notifyDataSetChanged();
                        updateEmptyState(items);
                    }
                });
            }
        }).start();
    }

    /**
     * Called on the background thread. This base version returns null, which always leads to the
     * generic failure toast.
     */
    public OrderListBean requestOrderList(){
        return null;
    }

    /**
     * Passes false, so the fragment's progress bar is left as it is.
     */
    public void refresh() {
        pageIndex = 1;
        loadData(false);
    }

    /**
     * 更新空提示
     *
     * @param list 暂无数据的list集合
     */
    public void updateEmptyState(List<OrderItemBean>  list){
        // A null list counts as empty and shows the default background.
        if(list!=null && list.size()>0){
            fragment.setDefaultBgVisible(false);
        } else {
            fragment.setDefaultBgVisible(true);
        }
    }
}
