package com.it.technician.order.adapter;

import android.view.View;

class FixTextClickListener implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_fix holder;

    FixTextClickListener(OrderDetailAdapter.ViewHolder_item_all_option_fix holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.mFixTV.getText().toString();
        // The dialog always opens with "" as its first argument; the current mFixTV text is not
        // passed in.
        holder.adapter.activity.showInputPanel("", 0, 3, "请输入维修项目的名称");
    }
}
