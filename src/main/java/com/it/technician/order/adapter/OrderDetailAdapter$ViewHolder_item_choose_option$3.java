/*
 * Click handler that opens the activity's input panel for a row's supplies cost, prefilled with
 * the captured text and position.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.utils.AppUtils;

class OrderDetailAdapter$ViewHolder_item_choose_option$3 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;
    final String text;
    final int position;
    final String hint;

    OrderDetailAdapter$ViewHolder_item_choose_option$3(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder, String text, int position, String hint) {
        this.viewHolder = viewHolder;
        this.text = text;
        this.position = position;
        this.hint = hint;
    }

    @Override
    public void onClick(View v) {
        boolean isRepairServiceType = AppUtils.getInstance().isPrimaryServiceType(this.viewHolder.adapter.orderType);
        // The panel code is 1 for a primary service type order and 5 otherwise. A hint of X gives
        // the prompt 请输入X的用品费用.
        this.viewHolder.adapter.activity.showInputPanel(this.text, this.position, isRepairServiceType ? 1 : 5, "请输入" + this.hint + "的用品费用");
    }
}
