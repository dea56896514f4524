/*
 * Shared base for the order list screens: it inflates order_list, binds its views once the
 * activity exists, then joins a pull-to-refresh list to an adapter that a subclass supplies
 * through createAdapter. Pull-down calls the adapter's refresh and pull-up its loadData(false),
 * and the first load is loadData(true) at the end of initList. Subclasses pass the fragment itself
 * and the list view into their adapter constructors.
 */
package com.it.technician.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.adapter.BasePullRefreshAdapter;
import com.it.technician.base.BaseFragment;

/**
 * 订单列表页面基类,所有页面共有的部分
 */
public class BaseOrderFragment extends BaseFragment {

    @InjectView(R.id.layout)
    RelativeLayout mLayout;
    @InjectView(R.id.ptrListView)
    public PullToRefreshListView mPullRefreshListView;
    @InjectView(R.id.defaultBgIV)
    ImageView mDefaultBgIV;
    @InjectView(R.id.progressBar)
    ProgressBar pb;

    public BasePullRefreshAdapter adapter;

    public BaseOrderFragment() {
        super(R.layout.order_list);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding must come before initList, which dereferences mPullRefreshListView; getView() is
        // already set because onActivityCreated runs after the fragment's view is created.
        ButterKnife.inject(this, getView());
        initList();
    }

    /**
     * 初始化列表view
     */
    public void initList() {

        // With Mode.DISABLED no pull gesture is active, so the listener below fires only if the
        // mode is changed later.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setShowIndicator(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                adapter.loadData(false);
            }
        });
        //实际的ListView
        ListView actualListView = mPullRefreshListView.getRefreshableView();
        //创建adapter
        createAdapter();
        // createAdapter must have assigned adapter by now; the base version leaves it null, so a
        // subclass that does not override it fails on the next line.
        actualListView.setAdapter(adapter);
        adapter.loadData(true);
    }

    public void createAdapter() {

    }

    public void hideProgressBar() {
        // Guards against a view already cleared by reset, and only hides the bar while it is still
        // visible.
        if (pb != null && pb.getVisibility() == View.VISIBLE)
            pb.setVisibility(View.GONE);
    }

    public void setDefaultBgVisible(boolean isShow) {
        mDefaultBgIV.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLayoutBackground(int color) {
        mLayout.setBackgroundColor(color);
    }

}
