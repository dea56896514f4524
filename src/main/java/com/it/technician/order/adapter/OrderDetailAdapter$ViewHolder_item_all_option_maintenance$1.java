/*
 * Click handler for the whole maintenance row that calls performClick on its checkbox, so a tap
 * anywhere on the row toggles the box and runs the box's own click listener.
 */
package com.it.technician.order.adapter;

import android.view.View;

class OrderDetailAdapter$ViewHolder_item_all_option_maintenance$1 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_maintenance viewHolder;

    OrderDetailAdapter$ViewHolder_item_all_option_maintenance$1(OrderDetailAdapter.ViewHolder_item_all_option_maintenance viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.mCheckBox.performClick();
    }
}
