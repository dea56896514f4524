/*
 * Shows a list of repair project items, each as an icon and a name, and reports a tapped item to
 * an optional ClickItemListener. setItems replaces the backing list and refreshes the list view.
 * getView reuses a ViewHolder kept in each row's tag, and bind reads the item at the row position
 * from that same list.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.FixSecondItemBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FixProjectListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 until setItems is called.
     */
    private List<FixSecondItemBean> items = new ArrayList<>();
    public ClickItemListener itemClickListener;

    public FixProjectListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getFixItem(i);
    }

    public FixSecondItemBean getFixItem(int i) {
        return items.get(i);
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder holder;
        if(view == null) {
            view  = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_detail_fix_project_list_item,
                    viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, i);
        return view;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear after the
     * next notifyDataSetChanged.
     */
    public void setItems(List<FixSecondItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ClickItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ClickItemListener {
        void onItemClick(FixSecondItemBean fixSecondItemBean);
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.itemLayout)
        View mItemLayout;
        @InjectView(R.id.projectIV)
        ImageView projectIV;
        @InjectView(R.id.projectTV)
        TextView mProjectTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * The type argument is unused. The click listener is replaced on each bind, so a recycled
         * row reports the item it now shows, and clicks do nothing while no ClickItemListener is
         * set.
         */
        @Override
        public void bind(int type, int i) {
            final FixSecondItemBean bean = items.get(i);
            String icon = bean.getIcon();
            String itemName = bean.getItemName();

            // The icon path is appended to a fixed image host prefix and displayed with
            // Constants.defaultGoodsOptions.
            ImageLoader.getInstance().displayImage("http://images.carservice.example/" + icon, projectIV,
                    Constants.defaultGoodsOptions);
            mProjectTV.setText(itemName);

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(bean);
                    }
                }
            });
        }
    }
}
