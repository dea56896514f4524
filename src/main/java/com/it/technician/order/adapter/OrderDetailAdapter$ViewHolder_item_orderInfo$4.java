/*
 * Click handler that hands the list captured at bind time to the adapter's
 * openFacialServicesChooser. The same ArrayList object is passed, so changes made to it after
 * binding show up on click.
 */
package com.it.technician.order.adapter;

import android.view.View;

import java.util.ArrayList;

class OrderDetailAdapter$ViewHolder_item_orderInfo$4 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final ArrayList list;

    OrderDetailAdapter$ViewHolder_item_orderInfo$4(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder, ArrayList list) {
        this.viewHolder = viewHolder;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        this.viewHolder.adapter.openFacialServicesChooser(this.list);
    }
}
