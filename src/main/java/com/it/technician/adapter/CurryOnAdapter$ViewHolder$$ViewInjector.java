/*
 * Assigns each field of CurryOnAdapter.ViewHolder the view with the matching id under a row view,
 * and sets them back to null in reset. ButterKnife.inject in the holder's constructor reaches
 * inject here, so every field is filled before bind reads it.
 */
package com.it.technician.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class CurryOnAdapter$ViewHolder$$ViewInjector {
    /**
     * findRequiredView fails with an error naming the field when source lacks the id, so a row
     * layout missing any of these seven ids cannot be bound.
     */
    public static void inject(ButterKnife.Finder finder, CurryOnAdapter.ViewHolder target, Object source) {
        target.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
        target.mCarLogoIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'");
        target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
        target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
        target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
        target.mTextTV = (TextView) finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'");
        target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    }

    public static void reset(CurryOnAdapter.ViewHolder target) {
        target.mItemLayout = null;
        target.mCarLogoIV = null;
        target.mCarNameTV = null;
        target.mOrderTypeTV = null;
        target.mUserNameTV = null;
        target.mTextTV = null;
        target.mTimeTV = null;
    }
}
