/*
 * Click handler for a row's goods name. For an order type that AppUtils reports as a primary
 * service type, it opens the activity's goods list with the captured text and position. Otherwise
 * it opens the input panel with code 4 and a prompt for the goods name.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.utils.AppUtils;

class OrderDetailAdapter$ViewHolder_item_choose_option$2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;
    final String text;
    final int position;

    OrderDetailAdapter$ViewHolder_item_choose_option$2(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder, String text, int position) {
        this.viewHolder = viewHolder;
        this.text = text;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.getInstance().isPrimaryServiceType(this.viewHolder.adapter.orderType)) {
            this.viewHolder.adapter.activity.showGoodsList(this.text, this.position);
            return;
        }
        // This branch prefills the panel from mGoodsNameTV at click time rather than from the
        // captured text.
        this.viewHolder.adapter.activity.showInputPanel(
this.viewHolder.mGoodsNameTV.getText().toString(), this.position, 4, "请输入使用商品的名称");
    }
}
