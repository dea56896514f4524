/*
 * Binds the two text views of a pay section row, the paid label and the pay time, and clears them
 * again through reset.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_section_pay$$ViewInjector
{

    public OrderDetailAdapter$ViewHolder_section_pay$$ViewInjector()
    {
    }

    /**
     * Both ids are required; a missing view makes findRequiredView fail, naming the field given in
     * the quoted text.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_pay viewholder_section_pay, Object obj)
    {
        viewholder_section_pay.mHasPayTV = (TextView)finder.findRequiredView(obj, R.id.hasPayTV, "field 'mHasPayTV'");
        viewholder_section_pay.mPayTimeTV = (TextView)finder.findRequiredView(obj, R.id.payTimeTV, "field 'mPayTimeTV'");
    }

    public static void reset(com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_pay viewholder_section_pay)
    {
        viewholder_section_pay.mHasPayTV = null;
        viewholder_section_pay.mPayTimeTV = null;
    }
}
