/*
 * Panel listing maintenance projects that can be hidden and shown again. After inflation, init
 * caps the first child at half the screen height, attaches a MaintenanceListAdapter and loads its
 * projects. The arrow hides the panel through ShowHideHelper, and refreshList shows it and
 * reloads. setActivity and setSelectedKeys pass straight to the adapter, so they work only after
 * onFinishInflate has created it.
 */
package com.it.technician.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.adapter.MaintenanceListAdapter;
import com.it.technician.utils.ShowHideHelper;

import java.util.Set;

public class PlanLayout extends LinearLayout {

    private Context context;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.countTV)
    TextView mCountTV;
    @InjectView(R.id.listView)
    ListView mListView;
    private ShowHideHelper showHideHelper;

    private MaintenanceListAdapter maintenanceAdapter;

    public PlanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        init();
    }

    public void init() {
        showHideHelper = new ShowHideHelper(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int height = metrics.heightPixels;
        int maxHeight = (int) (height / 2f);
        // Writes the height into the first child's existing layout params, e.g. a 1920px screen
        // height gives 960px.
        getChildAt(0).getLayoutParams().height = maxHeight;
        maintenanceAdapter = new MaintenanceListAdapter(context);
        mListView.setAdapter(maintenanceAdapter);
        maintenanceAdapter.loadProjects();
    }

    @OnClick(R.id.arrow)
    public void onArrowClick(View view) {
        view.invalidate();
        showHideHelper.hide();
    }
    //-----接口相关-----

    /**
     * 刷新列表
     * 如果隐藏则显示并重新刷新列表，显示的情况不用刷新
     */
    public void refreshList() {
        // A panel that is already showing is left as it is, with no reload.
        if (!showHideHelper.isShowing()) {
            showHideHelper.show();
            maintenanceAdapter.loadProjects();
        }
    }

    //-----set方法-------

    public void setActivity(OrderDetailActivity activity) {
        maintenanceAdapter.setOrderActivity(activity);
    }

    public void setSelectedKeys(Set<String> selectedKeys) {
        maintenanceAdapter.setSelectedIds(selectedKeys);
    }

}
