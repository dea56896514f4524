/*
 * Shows a checkable list of service projects in an order detail screen. loadProjects fetches on a
 * background thread only when the cache is empty, choosing the request by type. It then posts back
 * to refresh items and checked flags from the selected ids. getView reuses rows through
 * ViewHolder, whose bind fills icon and name and routes row clicks to the check box. A check box
 * click flips the stored flag, refreshes, and reports to an optional CheckListener; setCachedItems
 * can seed the cache so no fetch happens.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.ProjectListBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 *订单详情中，项目列表
 */
public class MtProjectListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Bound to the looper of the thread that builds the adapter; loadProjects posts through it so
     * items are changed and notified on that thread.
     */
    Handler handler = new Handler();

    /**
     * items are the rows shown; cachedItems keeps the last non-empty list fetched or set and is
     * reused by later loads.
     */
    List<ProjectItemBean> items = new ArrayList<ProjectItemBean>();
    List<ProjectItemBean> cachedItems = new ArrayList<ProjectItemBean>();

    public MtProjectListAdapter (Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    public ProjectItemBean getItemBean(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_mt_project_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // bind here ignores itemType, so -1 only fills the parameter.
        holder.bind(-1, position);
        return convertView;
    }

    public void loadProjects(final Set<String> selectedIds, final String type) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // A cache from an earlier load or setCachedItems skips the fetch whatever type is
                // passed.
                if (cachedItems == null || cachedItems.size() == 0) {
                    ProjectListBean projectListBean = null;
                    // Only "0", "2" and "3" pick a request; any other type leaves projectListBean
                    // null, so nothing gets cached.
                    if (type.equals("0")) {
                        projectListBean = ApiClient.getInstance().getProjectList();
                    } else if (type.equals("2")) {
                        projectListBean = ApiClient.getInstance().getFacialProjects();
                    } else if (type.equals("3")) {
                        projectListBean = ApiClient.getInstance().getRefitProjects();
                    }

                    // A response replaces the cache only with status "1" and a non-empty list;
                    // otherwise the previous cache stays.
                    if (projectListBean != null && projectListBean.getStatus().equals("1")) {
                        if (projectListBean.getList() != null && projectListBean.getList().size() > 0) {
                            cachedItems = projectListBean.getList();
                        }
                    }
                }
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // With the cache still empty, items and their flags are left as they were
                        // and no refresh is sent.
                        if (cachedItems != null && cachedItems.size() > 0) {
                            items.clear();
                            items.addAll(cachedItems);
                            // Runs after the copy so the freshly added beans get their checked
                            // flags from selectedIds.
                            updateChecked(selectedIds);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
    }

    public void setCachedItems(List<ProjectItemBean> cachedItems) {
        // Null or empty lists are ignored, so this cannot clear the cache.
        if (cachedItems != null && cachedItems.size() > 0) {
            this.cachedItems = cachedItems;
        }
    }

    public void updateChecked(Set<String> checkedItemIds) {
        // A null set leaves every flag unchanged; otherwise an item is checked exactly when its id
        // is in the set, e.g. ids {"5"} over items "5" and "7" gives true, false.
        if (checkedItemIds != null) {
            for (int i = 0; i < items.size(); i++) {
                if (checkedItemIds.contains(items.get(i).getItemId())) {
                    items.get(i).setChecked(true);
                } else {
                    items.get(i).setChecked(false);
                }
            }
        }
    }

    public CheckListener checkListener;

    public interface CheckListener {
        public void onItemChecked(ProjectItemBean projectItemBean);
        public void onItemUnchecked(ProjectItemBean projectItemBean);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    class ViewHolder implements BaseViewHolder {


        @InjectView(R.id.itemLayout)
        View mItemLayout;

        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;

        @InjectView(R.id.projectIV)
        ImageView projectIV;

        @InjectView(R.id.projectTV)
        TextView mProjectTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int itemType, final int position) {
            final ProjectItemBean bean = items.get(position);
            // The toggle below works from this value captured at bind time; notifyDataSetChanged
            // rebinds the row, so the next click sees the updated flag.
            final boolean checked = items.get(position).isChecked();
            String icon = bean.getIcon();
            String name = bean.getItemName();
            ImageLoader.getInstance().displayImage("http://res.example/" + icon, projectIV, Constants.defaultGoodsOptions);
            mProjectTV.setText(name);
            mItemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Row clicks go through the check box click handler so both share the toggle
                    // and callback logic.
                    mCheckBox.performClick();
                }
            });
            mCheckBox.setChecked(checked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The callback tells the listener onItemChecked when the item was unchecked
                    // before the click and onItemUnchecked otherwise, passing the bound bean.
                    items.get(position).setChecked(!checked);
                    notifyDataSetChanged();
                    if (checkListener != null) {
                        if (!checked) {
                            checkListener.onItemChecked(bean);
                        } else {
                            checkListener.onItemUnchecked(bean);
                        }
                    }
                }
            });
        }
    }
}
