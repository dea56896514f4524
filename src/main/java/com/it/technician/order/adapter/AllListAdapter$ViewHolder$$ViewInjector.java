/*
 * Binds the twelve view fields of an all-orders row holder to views found by id in a given source,
 * and clears them again. inject looks up each id through ButterKnife's Finder, whose required-view
 * lookup throws with the quoted field name when the id is absent, then casts the view to the
 * field's declared type. reset sets every one of those same fields back to null.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

@SuppressWarnings("unchecked")
public class AllListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AllListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
        target.mHeadIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
        target.mOrderTypeTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
        target.mCarNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
        target.mKmTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.orderStateTV, "field 'mOrderStateTV'");
        target.mOrderStateTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
        target.mTextTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mTimeTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.assessTV, "field 'mAssessTV'");
        target.mAssessTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.earnestTV, "field 'mEarnestTV'");
        target.mEarnestTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.contactUserBtn, "field 'mContactUserBtn'");
        target.mContactUserBtn = (TextView) view;
        // contactUserBtn and secondBtn are stored as TextView, so the views with these ids need
        // only be a TextView or a subclass of it.
        view = finder.findRequiredView(source, R.id.secondBtn, "field 'secondBtn'");
        target.secondBtn = (TextView) view;
    }

    /**
     * Clears exactly the twelve fields that inject sets, so a field added to one method must also
     * be added to the other.
     */
    public static void reset(AllListAdapter.ViewHolder target) {
        target.mHeadIV = null;
        target.mNameTV = null;
        target.mOrderTypeTV = null;
        target.mCarNameTV = null;
        target.mKmTV = null;
        target.mOrderStateTV = null;
        target.mTextTV = null;
        target.mTimeTV = null;
        target.mAssessTV = null;
        target.mEarnestTV = null;
        target.mContactUserBtn = null;
        target.secondBtn = null;
    }
}
