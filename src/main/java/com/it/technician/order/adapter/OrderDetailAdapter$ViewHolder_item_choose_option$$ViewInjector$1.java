package com.it.technician.order.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the holder's itemLayout method on a click. The debouncing base class drops taps that come
 * in quick succession.
 */
final class OrderDetailAdapter$ViewHolder_item_choose_option$$ViewInjector$1 extends DebouncingOnClickListener {
    final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;

    OrderDetailAdapter$ViewHolder_item_choose_option$$ViewInjector$1(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        this.viewHolder.onViewClicked();
    }
}
