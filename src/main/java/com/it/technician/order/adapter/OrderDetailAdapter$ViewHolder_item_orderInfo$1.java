/*
 * Click handler that opens GDMapActivity from the adapter's context in view-only mode, passing the
 * longitude and latitude strings captured when the row was bound.
 */
package com.it.technician.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.technician.order.GDMapActivity;

class OrderDetailAdapter$ViewHolder_item_orderInfo$1 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final String longitude;
    final String latitude;

    OrderDetailAdapter$ViewHolder_item_orderInfo$1(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder, String longitude, String latitude) {
        this.viewHolder = viewHolder;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.viewHolder.adapter.context, GDMapActivity.class);
        // The keys isOnlyLook, lon and la must match the names GDMapActivity reads, and the
        // coordinates go as strings, not numbers.
        intent.putExtra("isOnlyLook", true);
        intent.putExtra("lon", this.longitude);
        intent.putExtra("la", this.latitude);
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
