/*
 * Backs a checkable list of business categories. setSelectedBeans builds one row per fixed
 * category, pre-checking those whose names appear in the given list, and getView inflates or
 * reuses a row view and binds it through ViewHolder_car. Tapping a row's name layout forwards to
 * its checkbox. The checkbox listener flips the bean's checked flag, limits checked rows to five
 * using checkedStates keyed by position, and redraws the list. getCheckedBeans reads the flags
 * back from the beans.
 */
package com.it.technician.authentication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.MainBusinessBean;
import com.it.technician.utils.ToastMaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MainBusinessAdapter extends BaseAdapter {

    List<MainBusinessBean> beans;
    Context context;

    /**
     * Maps a row position to true for each checked row; only its size is read, to enforce the
     * five-row limit, so it must track the beans' flags.
     */
    HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    public MainBusinessAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<>();

    }

    @Override
    public int getCount() {

        return beans.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
     */
    public MainBusinessBean getBean(int position) {
        return beans.get(position);
    }

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    class ViewHolder_car implements BaseViewHolder {
        @InjectView(R.id.carNameLayout)
        View mCarNameLayout;
        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;
        @InjectView(R.id.carNameTV)
        TextView mCarNameTV;

        public ViewHolder_car(View view) {
            ButterKnife.inject(this, view);
        }

        @OnClick(R.id.itemLayout)
        public void onItemClick() {
        }

        /**
         * position indexes beans and is captured by both listeners, so each rebind of a reused
         * view replaces them with listeners for the new row.
         */
        @Override
        public void bind(int type, final int position) {
            final MainBusinessBean bean = beans.get(position);
            // The listener decides from this snapshot taken at bind time, and notifyDataSetChanged
            // rebinds the row so the next click sees the updated value.
            final boolean checked = beans.get(position).isChecked();
            final String name = bean.getName();
            mCarNameTV.setText(name);
            mCarNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick toggles the checkbox and runs its listener, so both views take
                    // the same path.
                    mCheckBox.performClick();
                }
            });
            mCheckBox.setChecked(checked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean ischeck = false;

                    if (!checked) {
                        // at most five items may be checked
                        if (checkedStates.size() >= 5) {

                            // With five rows already checked, ischeck stays false, the bean stays
                            // unchecked, and the rebind undoes the checkbox's own toggle.
                            ToastMaster.showShortToast(context, context.getResources().getString(R.string.atMostFive));
                        } else {
                            ischeck = !checked;
                            checkedStates.put(position, true);
                        }
                    } else {

                        ischeck = checked ? false : true;
                        checkedStates.remove(position);
                    }


                    beans.get(position).setChecked(ischeck);
                    notifyDataSetChanged();

                }
            });
        }
    }


    /**
     * Scans beans in order, so results follow the fixed category order, and the list is empty when
     * nothing is checked.
     */
    public ArrayList<MainBusinessBean> getCheckedBeans() {
        ArrayList<MainBusinessBean> arrayList = new ArrayList<MainBusinessBean>();

        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i).isChecked()) {
                arrayList.add(beans.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Appends six rows to beans without clearing earlier rows, matching names exactly, and null or
     * empty input leaves every row unchecked.
     */
    public void setSelectedBeans(ArrayList<MainBusinessBean> arrayList) {
        Set<String> set = new HashSet<String>();
        if (arrayList != null && arrayList.size() > 0) {
            for (MainBusinessBean bean : arrayList) {
                set.add(bean.getName());
            }
        }

        String[] business = {"综合", "改装", "快修", "保养", "钣喷", "美容"};
        for (int i = 0; i < business.length; i++) {

            MainBusinessBean bean = new MainBusinessBean(business[i]);
            if (set.contains(business[i])) {
                bean.setChecked(true);
                // Keyed by row index i, the same position bind later uses for this bean.
                checkedStates.put(i, true);
            }
            beans.add(bean);
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        // With no recycled view, the row is inflated with attachToRoot false so the ListView adds
        // it, and the holder is stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.enterprise_auth_main_business_item, parent, false);
            holder = new ViewHolder_car(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        // -1 is passed as type, which bind never reads.
        holder.bind(-1, position);
        return convertView;
    }
}
