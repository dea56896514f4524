package com.it.technician.order.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the holder's layout method on a click. Repeated quick taps are dropped by the debouncing
 * base class.
 */
final class OrderDetailAdapter$ViewHolder_item_orderInfo$$ViewInjector$1 extends DebouncingOnClickListener {
    final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;

    OrderDetailAdapter$ViewHolder_item_orderInfo$$ViewInjector$1(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void doClick(View view) {
        this.viewHolder.onContactClicked();
    }
}
