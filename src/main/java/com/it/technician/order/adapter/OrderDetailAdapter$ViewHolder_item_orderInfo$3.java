/*
 * Click handler that passes the phone number captured when the row was bound, along with the
 * adapter's context, to Utils.callPhone.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.utils.Utils;

class OrderDetailAdapter$ViewHolder_item_orderInfo$3 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final String phone;

    OrderDetailAdapter$ViewHolder_item_orderInfo$3(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder, String phone) {
        this.viewHolder = viewHolder;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        Utils.callPhone(this.viewHolder.adapter.context, phone);
    }
}
