package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.utils.Utils;

/**
 * Calls the phone number captured at bind time, using the adapter's context.
 */
class OrderDetailAdapter$ViewHolder_item_orderInfo$3 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final String phone;

    OrderDetailAdapter$ViewHolder_item_orderInfo$3(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder_item_orderInfo, String str) {
        this.viewHolder = viewHolder_item_orderInfo;
        this.phone = str;
    }

    @Override
    public void onClick(View v) {
        Utils.callPhone(this.viewHolder.adapter.context, phone);
    }
}
