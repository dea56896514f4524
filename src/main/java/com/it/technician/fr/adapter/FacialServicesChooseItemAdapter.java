/*
 * Backs the service chooser grid with a catalogue fetched from the API on a background thread. The
 * result is delivered back through a Handler on the thread that created the adapter. loadItems
 * fetches the facial catalogue and loadRefitItems fetches the refit catalogue. Both show a
 * progress dialog, swap in the new list, mark the items the caller had already chosen and then
 * redraw. Each row shows the item's icon, its name and a check mark when the item is checked.
 * getCheckedItems collects the checked items from the current list.
 */
package com.it.technician.fr.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.ProjectListBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FacialServicesChooseItemAdapter extends BaseAdapter {
    Context context;


    public FacialServicesChooseItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empty until a load succeeds, so the grid shows nothing while the request is in flight. On a
     * failed load the previous contents are kept.
     */
    List<ProjectItemBean> items = new ArrayList<>();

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
        // The position serves as the id, so ids are stable only while the list stays the same.
        return position;
    }

    //显示中的View
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder viewHolder;
        // Inflated views are tagged with their holder, so recycled views reuse the same bindings
        // instead of repeating the ButterKnife lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.facial_services_choose_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // This holder's bind reads only the position, so -1 fills the unused index argument.
        viewHolder.bind(-1, position);
        return convertView;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.picIV)
        ImageView mPicIV;
        @InjectView(R.id.facialNameTV)
        TextView mFacialNameTV;
        @InjectView(R.id.facialServicesLayout)
        RelativeLayout mFacialServicesLayout;
        @InjectView(R.id.chooseIM)
        ImageView mChooseIM;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int index, int position) {
            ProjectItemBean projectItem = items.get(position);
            if (!StringUtils.isBlank(projectItem.getIcon())) {
                String iconURL = projectItem.getIcon();
                ImageLoader.getInstance().displayImage("http://res.example/" + iconURL, mPicIV, Constants.loadingOptions);
            } else {
                ImageLoader.getInstance().displayImage(null, mPicIV, Constants.loadingOptions);
            }
            if (!StringUtils.isBlank(projectItem.getItemName())) {
                String itemName = projectItem.getItemName();
                mFacialNameTV.setText(itemName);
            } else {
                mFacialNameTV.setText("");
            }
            boolean checked = items.get(position).isChecked();
            // INVISIBLE, not GONE, keeps the check mark's space, so the row layout stays the same
            // whether or not the item is checked.
            mChooseIM.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Handler() attaches to the Looper of the constructing thread. The activity creates this
     * adapter in onCreate, so posted results run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Scans the current list in order and returns a new list. Changing the returned list does not
     * affect the adapter's own list.
     */
    public ArrayList<ProjectItemBean> getCheckedItems() {
        ArrayList<ProjectItemBean> checkedItems = new ArrayList<ProjectItemBean>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                checkedItems.add(items.get(i));
            }
        }
        return checkedItems;
    }

    public void loadItems(final ArrayList<ProjectItemBean> list) {
        // The dialog is dismissed first in the posted callback, on every outcome, so it never
        // stays open after a response.
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The network call runs off the UI thread. Only the posted Runnable touches items
                // and views, so the list is never swapped while getView is reading it.
                final ProjectListBean bean = ApiClient.getInstance().getFacialProjects();
               handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // Success needs status "1" and a non-null list. Otherwise the server's
                        // message is shown if it is not blank, and a fixed failure text is shown
                        // if there is no response at all.
                        if (bean != null && bean.getStatus().equals("1") && bean.getList() != null) {
                            // The whole list is replaced, not merged. Checks must then be
                            // reapplied to the new objects, which is why markChecked runs before
                            // notifyDataSetChanged.
                            items = bean.getList();
                            markChecked(list);
                            notifyDataSetChanged();
                        } else if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                            ToastMaster.showShortToast(context, bean.getMesage());
                        } else {
                            ToastMaster.showShortToast(context, "请求失败");
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Same flow as loadItems, but the list comes from getRefitProjects.
     */
    public void loadRefitItems(final ArrayList<ProjectItemBean> list) {
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ProjectListBean bean = ApiClient.getInstance().getRefitProjects();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        if (bean != null && bean.getStatus().equals("1") && bean.getList() != null) {
                            items = bean.getList();
                            markChecked(list);
                            notifyDataSetChanged();
                        } else if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                            ToastMaster.showShortToast(context, bean.getMesage());
                        } else {
                            ToastMaster.showShortToast(context, "请求失败");
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Marks items whose names appear in the given list. A name is removed from the set once it
     * matches, so it checks only the first matching item. For example, names {A} against items [A,
     * A, B] checks only the first A. Items are never unchecked here, and a null list changes
     * nothing.
     */
    public void markChecked(ArrayList<ProjectItemBean> list) {
        if (list != null) {
            Set<String> names = new HashSet<String>();
            for (ProjectItemBean item : list) {
                names.add(item.getItemName());
            }

            // Logs the size of the newly loaded list before matching.
            Utils.logDebug("获取的数组长度：" + items.size());
            // 去列表中比对具有此名称的Item
            for (int i = 0; i < items.size(); i++) {
                String itemName = items.get(i).getItemName();
                if (names.contains(itemName)) {
                    names.remove(itemName);
                    items.get(i).setChecked(true);
                }
            }
        }
    }

}
