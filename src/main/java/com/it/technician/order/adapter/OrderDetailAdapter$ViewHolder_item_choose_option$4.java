/*
 * Click handler that opens the activity's input panel for a row's labor cost, prefilled with the
 * captured text and position.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.utils.AppUtils;

class OrderDetailAdapter$ViewHolder_item_choose_option$4 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;
    final String text;
    final int position;
    final String hint;

    OrderDetailAdapter$ViewHolder_item_choose_option$4(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder, String text, int position, String hint) {
        this.viewHolder = viewHolder;
        this.text = text;
        this.position = position;
        this.hint = hint;
    }

    @Override
    public void onClick(View v) {
        boolean isRepairServiceType = AppUtils.getInstance().isPrimaryServiceType(this.viewHolder.adapter.orderType);
        // The panel code is 2 for a primary service type order and 6 otherwise, and the prompt
        // asks for the labor cost of the item named by hint.
        this.viewHolder.adapter.activity.showInputPanel(this.text, this.position, isRepairServiceType ? 2 : 6, "请输入" + this.hint + "的工时费用");
    }
}
