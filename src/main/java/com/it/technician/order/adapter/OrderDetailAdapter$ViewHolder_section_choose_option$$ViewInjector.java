/*
 * Binds and clears the two text views, mTv1 and mCountTV, of a choose-option section row. inject
 * fails through findRequiredView with the quoted field name if either id is missing from obj, and
 * reset sets both fields back to null.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_section_choose_option$$ViewInjector
{

    public OrderDetailAdapter$ViewHolder_section_choose_option$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_choose_option viewholder_section_choose_option, Object obj)
    {
        viewholder_section_choose_option.mTv1 = (TextView)finder.findRequiredView(obj, R.id.tv1, "field 'mTv1'");
        viewholder_section_choose_option.mCountTV = (TextView)finder.findRequiredView(obj, R.id.countTV, "field 'mCountTV'");
    }

    public static void reset(com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_choose_option viewholder_section_choose_option)
    {
        viewholder_section_choose_option.mTv1 = null;
        viewholder_section_choose_option.mCountTV = null;
    }
}
