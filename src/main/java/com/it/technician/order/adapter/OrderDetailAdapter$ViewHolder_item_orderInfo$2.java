package com.it.technician.order.adapter;

import android.content.Intent;
import android.view.View;

import com.it.car.chat.ChatActivity;

/**
 * Opens ChatActivity with the chat id, name and head image url captured when the row was bound,
 * and the adapter's order id.
 */
class OrderDetailAdapter$ViewHolder_item_orderInfo$2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;
    final String techUserId;
    final String technicianName;
    final String technicianHeadUrl;

    OrderDetailAdapter$ViewHolder_item_orderInfo$2(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder, String techUserId, String technicianName, String technicianHeadUrl) {
        this.viewHolder = viewHolder;
        this.techUserId = techUserId;
        this.technicianName = technicianName;
        this.technicianHeadUrl = technicianHeadUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.viewHolder.adapter.context, ChatActivity.class);
        // These extra keys must match the names ChatActivity reads, as the list adapters put them.
        // All values are passed as strings.
        intent.putExtra("chatId", this.techUserId);
        intent.putExtra("orderId", this.viewHolder.adapter.orderId);
        intent.putExtra("technicianName", this.technicianName);
        intent.putExtra("technicianHeadUrl", this.technicianHeadUrl);
        this.viewHolder.adapter.context.startActivity(intent);
    }
}
