/*
 * Click listener that opens the project selection on the adapter's activity, passing the option
 * ids and order type that the adapter holds at click time rather than when the listener was
 * created.
 */
package com.it.technician.order.adapter;

import android.view.View;

class OrderDetailAdapter$ViewHolder_section_all_option$1
    implements android.view.View.OnClickListener
{

    final com.it.technician.order.adapter.OrderDetailAdapter adapter;

    OrderDetailAdapter$ViewHolder_section_all_option$1(com.it.technician.order.adapter.OrderDetailAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        adapter.activity.showMtProjectSelection(adapter.getOptionIds(), adapter.orderType);
    }
}
