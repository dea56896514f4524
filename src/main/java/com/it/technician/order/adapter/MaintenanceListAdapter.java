/*
 * Shows a checkable list of maintenance projects and keeps each project's checked flag in step
 * with a set of preselected ids and with the order screen. loadProjects fetches the list on a
 * worker thread and applies it through a Handler, and setSelectedIds supplies the ids. Whichever
 * of the two arrives second calls updateCheckedState, which marks the projects and redraws. Taps
 * toggle a project's flag and report the change to the OrderDetailActivity, if one was set.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.ProjectListBean;
import com.it.technician.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MaintenanceListAdapter extends BaseAdapter {

    /**
     * Created while the adapter is constructed, so its posts run on that thread's Looper. Building
     * the adapter on the main thread is what lets loadProjects replace the list and redraw there.
     */
    Handler handler = new Handler();
    private Context context;

    List<ProjectItemBean> projects;
    /**
     * Ids matched against ProjectItemBean.getItemId to decide which projects start checked; null
     * until setSelectedIds runs.
     */
    Set<String> checkedIds;
    OrderDetailActivity orderActivity;
    /**
     * Set once updateCheckedState has run, so a later load only redraws instead of applying the
     * ids again.
     */
    boolean initialized = false;

    public void setOrderActivity(OrderDetailActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    public MaintenanceListAdapter(Context context) {
        this.context = context;
        projects = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return getProject(position);
    }

    public ProjectItemBean getProject(int position) {
        return projects.get(position);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BaseViewHolder holder = null;
        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_detail_plan_list_item, parent, false);
            holder = new ViewHolder_maintenance(convertView);
            convertView.setTag(holder);

        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // The list is flat: the holder uses only the position, and the section argument is passed
        // as -1.
        holder.bind(-1, position);
        return convertView;
    }

    // Loads the project list in the background and applies it on the main thread.
    public void loadProjects() {
        // Fetches only while the list is empty. projects is never null after the constructor, so
        // the size check is what decides.
        if (projects == null || projects.size() <= 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The network call runs off the main thread. Its result goes to the handler,
                    // so the list is replaced and redrawn on the thread that built the adapter.
                    final ProjectListBean bean = ApiClient.getInstance().getProjectList();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null bean, a status other than "1" or an empty list leaves the old
                            // list and skips the redraw.
                            if (bean != null && bean.getStatus().equals("1")) {
                                List<ProjectItemBean> data = bean.getList();
                                if (data != null && data.size() > 0) {
                                    projects = data;
                                    // If setSelectedIds ran first while the list was empty, the
                                    // ids are applied now; otherwise the list only redraws.
                                    if (!initialized && checkedIds != null) {
                                        updateCheckedState();
                                    } else
                                        notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    public void setSelectedIds(Set<String> checkedIds) {
        this.checkedIds = checkedIds;
        // With no projects yet the ids are only kept, and loadProjects applies them when data
        // arrives.
        if (projects != null && projects.size() > 0) {
            updateCheckedState();
        }
    }

    /**
     * Overwrites every project's flag: projects whose ids are in the set become checked and all
     * others unchecked, so flags from earlier taps are replaced. checkedIds must be non-null.
     */
    public void updateCheckedState() {
        initialized = true;
        for (int i = 0; i < projects.size(); i++) {
            if (checkedIds.contains(projects.get(i).getItemId())) {
                projects.get(i).setChecked(true);
            } else {
                projects.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder_maintenance implements BaseViewHolder {
        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;
        @InjectView(R.id.planTV)
        TextView mPlanTV;
        @InjectView(R.id.itemLayout)
        View mItemLayout;

        public ViewHolder_maintenance(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int section, final int position) {

            // checked is captured at bind time. The click handler sets the flag to its opposite,
            // then notifyDataSetChanged rebinds the row with the new value.
            final ProjectItemBean project = projects.get(position);
            final boolean checked = projects.get(position).isChecked();

            String itemName = project.getItemName();

            mPlanTV.setText(itemName);
            // Tapping anywhere on the row clicks the checkbox, so both paths share the toggle
            // below. Listeners are set again on each bind because recycled views move between
            // positions.
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCheckBox.performClick();
                }
            });
            mCheckBox.setChecked(checked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    projects.get(position).setChecked(!checked);
                    notifyDataSetChanged();
                    if (orderActivity != null) {
                        // After the toggle, !checked means the project was just checked, so it is
                        // added to the order; otherwise it is removed. Without an activity only
                        // the local flag changes.
                        if (!checked) {
                            orderActivity.addProjectItem(project);
                        } else {
                            orderActivity.removeProjectItem(project);
                        }
                    }
                }
            });
        }
    }
}
