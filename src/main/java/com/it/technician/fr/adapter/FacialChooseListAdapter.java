/*
 * Turns a list of project items into fixed-size tiles, each showing the item's icon and its name.
 * The icon is loaded from a remote resource path. On every bind the tile is sized to one fifth of
 * the screen width and 80dp high. Tapping any tile posts a ChooseFRClickEvent that carries the
 * adapter's whole list on the default EventBus, so the response is left to its subscribers. The
 * list is replaced through setItems.
 */
package com.it.technician.fr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseRecyclerViewViewHolder;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.event.ChooseFRClickEvent;
import com.it.technician.utils.DensityUtil;
import com.it.technician.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

public class FacialChooseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Computed once, from the screen width at construction time. For example, a 1080px-wide
     * display gives 1080 / 5 = 216px per tile.
     */
    private int itemWidth = 0;

    public FacialChooseListAdapter(Context context) {
        this.context = context;
        itemWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / 5.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.facial_list_tem_add, parent, false);
        return new ViewHolder_car(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseRecyclerViewViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Held by reference. setItems stores the caller's list itself, so later changes the caller
     * makes to that list show up in the adapter.
     */
    ArrayList<ProjectItemBean> items = new ArrayList<>();

    /**
     * A null argument keeps the current list, but the adapter still redraws every row.
     */
    public void setItems(ArrayList<ProjectItemBean> pItems) {
        if (pItems != null)
            this.items = pItems;
        notifyDataSetChanged();
    }

    class ViewHolder_car extends BaseRecyclerViewViewHolder {

        @InjectView(R.id.item_add_picIV)
        ImageView mItem_add_picIV;
        @InjectView(R.id.servicesNameTV)
        TextView mServicesNameTV;
        @InjectView(R.id.itemLayout)
        View mItemLayout;

        public ViewHolder_car(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void bind(int position) {
            // The existing layout params object is changed in place rather than replaced. The row
            // takes the new size from it when it is next laid out.
            ViewGroup.LayoutParams layoutParams = mItemLayout.getLayoutParams();
            layoutParams.width=itemWidth;
            layoutParams.height= DensityUtil.dip2px(context,80);
            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The event carries the full item list, not the tapped position, so every tile
                    // sends the same payload.
                    EventBus.getDefault().post(new ChooseFRClickEvent(items));
                }
            });
            ProjectItemBean projectItem = items.get(position);
            if (!StringUtils.isBlank(projectItem.getIcon())) {
                String iconURL = projectItem.getIcon();
                ImageLoader.getInstance().displayImage("http://res.example/" + iconURL, mItem_add_picIV, Constants.loadingOptions);
            } else {
                // Passing null rather than skipping the call stops a recycled row from keeping the
                // previous item's icon. What shows instead depends on Constants.loadingOptions.
                ImageLoader.getInstance().displayImage(null, mItem_add_picIV, Constants.loadingOptions);
            }
            if (!StringUtils.isBlank(projectItem.getItemName())) {
                String itemName = projectItem.getItemName();
                mServicesNameTV.setText(itemName);
            } else {
                // Cleared for the same reason, so that a reused row does not keep an old name.
                mServicesNameTV.setText("");
            }

        }
    }
}
