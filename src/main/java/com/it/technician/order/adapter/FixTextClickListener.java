package com.it.technician.order.adapter;

import android.view.View;

class FixTextClickListener implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_fix holder;

    FixTextClickListener(OrderDetailAdapter.ViewHolder_item_all_option_fix holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The panel opens with the current mFixTV text, so an existing name is edited in place.
        holder.adapter.activity.showInputPanel(holder.mFixTV.getText().toString(), 0, 3, "请输入维修项目的名称");
    }
}
