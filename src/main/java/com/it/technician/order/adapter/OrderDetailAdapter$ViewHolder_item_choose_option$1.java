/*
 * Click handler that deletes one item from its section. It records the item in the adapter's
 * removedItems when it has an option_qInfoId, removes it by position, and sets the section's
 * planCount to the new list size. It then redraws and refreshes the total.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.utils.StringUtils;

class OrderDetailAdapter$ViewHolder_item_choose_option$1 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;
    final OrderDetailItemBean item;
    final int groupPosition;
    final int itemPosition;

    OrderDetailAdapter$ViewHolder_item_choose_option$1(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder, OrderDetailItemBean item, int groupPosition, int itemPosition) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // Items with a blank option_qInfoId are removed without being recorded.
        if (!StringUtils.isBlank(
this.item.getOption_qInfoId())) {
            this.viewHolder.adapter.removedItems.add(this.item);
        }
        ((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).getItemList().remove(this.itemPosition);
        ((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).setPlanCount(((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).getItemList().size());
        // The redraw comes after the list and count change. Example: a section of 3 items with
        // itemPosition 1 ends with 2 items and planCount 2.
        this.viewHolder.adapter.notifyDataSetChanged();
        this.viewHolder.adapter.refreshTotalPrice();
    }
}
