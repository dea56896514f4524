/*
 * Binds the eleven views of a pay-list row onto PayListAdapter.ViewHolder and clears them again.
 * The ViewHolder constructor reaches this code through ButterKnife.inject, so every field is set
 * before bind reads it.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class PayListAdapter$ViewHolder$$ViewInjector
{

    public PayListAdapter$ViewHolder$$ViewInjector()
    {
    }

    /**
     * mHeadIV is cast to ImageView and the rest to TextView, including the two buttons, so the row
     * layout must declare these ids with matching view types. A missing id makes findRequiredView
     * fail with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.PayListAdapter.ViewHolder viewholder, Object obj)
    {
        viewholder.mHeadIV = (ImageView)finder.findRequiredView(obj, R.id.headIV, "field 'mHeadIV'");
        viewholder.mNameTV = (TextView)finder.findRequiredView(obj, R.id.nameTV, "field 'mNameTV'");
        viewholder.mOrderTypeTV = (TextView)finder.findRequiredView(obj, R.id.orderTypeTV, "field 'mOrderTypeTV'");
        viewholder.mCarNameTV = (TextView)finder.findRequiredView(obj, R.id.carNameTV, "field 'mCarNameTV'");
        viewholder.mKmTV = (TextView)finder.findRequiredView(obj, R.id.kmTV, "field 'mKmTV'");
        viewholder.mTextTV = (TextView)finder.findRequiredView(obj, R.id.textTV, "field 'mTextTV'");
        viewholder.mTimeTV = (TextView)finder.findRequiredView(obj, R.id.timeTV, "field 'mTimeTV'");
        viewholder.mAssessTV = (TextView)finder.findRequiredView(obj, R.id.assessTV, "field 'mAssessTV'");
        viewholder.mEarnestTV = (TextView)finder.findRequiredView(obj, R.id.earnestTV, "field 'mEarnestTV'");
        viewholder.mWriteProgressBtn = (TextView)finder.findRequiredView(obj, R.id.writeProgressBtn, "field 'mWriteProgressBtn'");
        viewholder.mContactUserBtn = (TextView)finder.findRequiredView(obj, R.id.contactUserBtn, "field 'mContactUserBtn'");
    }

    /**
     * Nulls all eleven fields, so bind must not run on this holder again until it has been
     * injected anew.
     */
    public static void reset(com.it.technician.order.adapter.PayListAdapter.ViewHolder viewholder)
    {
        viewholder.mHeadIV = null;
        viewholder.mNameTV = null;
        viewholder.mOrderTypeTV = null;
        viewholder.mCarNameTV = null;
        viewholder.mKmTV = null;
        viewholder.mTextTV = null;
        viewholder.mTimeTV = null;
        viewholder.mAssessTV = null;
        viewholder.mEarnestTV = null;
        viewholder.mWriteProgressBtn = null;
        viewholder.mContactUserBtn = null;
    }
}
