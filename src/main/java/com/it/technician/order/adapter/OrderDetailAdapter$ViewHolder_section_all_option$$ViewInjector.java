/*
 * Binds the five views of an all-option section row from its layout onto the holder's fields, and
 * clears them again. inject must run before the holder reads any of these fields, and reset nulls
 * each one so the holder no longer holds the row's views.
 */
package com.it.technician.order.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_section_all_option$$ViewInjector
{
    /**
     * Each lookup goes through findRequiredView, which fails with the quoted field name when the
     * id is absent from obj; mLayout and arrow stay plain views, the other three are cast to
     * TextView.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_all_option viewholder_section_all_option, Object obj)
    {
        viewholder_section_all_option.mLayout = finder.findRequiredView(obj, R.id.layout, "field 'mLayout'");
        viewholder_section_all_option.mTv1 = (TextView)finder.findRequiredView(obj, R.id.tv1, "field 'mTv1'");
        viewholder_section_all_option.mCountTV = (TextView)finder.findRequiredView(obj, R.id.countTV, "field 'mCountTV'");
        viewholder_section_all_option.mTv2 = (TextView)finder.findRequiredView(obj, R.id.tv2, "field 'mTv2'");
        viewholder_section_all_option.arrow = finder.findRequiredView(obj, R.id.arrow, "field 'arrow'");
    }

    public static void reset(com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_all_option viewholder_section_all_option)
    {
        viewholder_section_all_option.mLayout = null;
        viewholder_section_all_option.mTv1 = null;
        viewholder_section_all_option.mCountTV = null;
        viewholder_section_all_option.mTv2 = null;
        viewholder_section_all_option.arrow = null;
    }
}
