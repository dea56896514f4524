/*
 * Click handler that passes the text, list and index captured when the row was bound to the
 * activity's showFixProjects. They are fixed at construction, so a click uses the row's bind-time
 * values.
 */
package com.it.technician.order.adapter;

import android.view.View;

import java.util.List;

class OrderDetailAdapter$ViewHolder_item_all_option_fix2$1 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_fix2 viewHolder;
    final String text;
    final List list;
    final int index;

    OrderDetailAdapter$ViewHolder_item_all_option_fix2$1(OrderDetailAdapter.ViewHolder_item_all_option_fix2 viewHolder, String text, List list, int index) {
        this.viewHolder = viewHolder;
        this.text = text;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.adapter.activity.showFixProjects(this.text, this.list, this.index);
    }
}
