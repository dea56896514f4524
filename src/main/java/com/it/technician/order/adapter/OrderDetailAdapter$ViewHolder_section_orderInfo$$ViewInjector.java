/*
 * Binds the single order-number text view of an order-info section row, found by R.id.orderNo, and
 * clears it again.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_section_orderInfo$$ViewInjector
{

    public OrderDetailAdapter$ViewHolder_section_orderInfo$$ViewInjector()
    {
    }

    /**
     * findRequiredView fails with the quoted field name if orderNo is absent from obj.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo viewholder_section_orderinfo, Object obj)
    {
        viewholder_section_orderinfo.mOrderNoTV = (TextView)finder.findRequiredView(obj, R.id.orderNo, "field 'mOrderNoTV'");
    }

    public static void reset(com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_orderInfo viewholder_section_orderinfo)
    {
        viewholder_section_orderinfo.mOrderNoTV = null;
    }
}
