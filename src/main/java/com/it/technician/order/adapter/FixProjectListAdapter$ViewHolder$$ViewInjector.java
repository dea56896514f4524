/*
 * Binds the three fields of a fix-project row holder to views found by id, with the Finder
 * throwing when an id is missing. reset sets those fields back to null. mItemLayout is stored
 * uncast as a plain View.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

@SuppressWarnings("unchecked")
public class FixProjectListAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FixProjectListAdapter.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
        target.mItemLayout = view;
        view = finder.findRequiredView(source, R.id.projectIV, "field 'projectIV'");
        target.projectIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.projectTV, "field 'mProjectTV'");
        target.mProjectTV = (TextView) view;
    }

    public static void reset(FixProjectListAdapter.ViewHolder target) {
        target.mItemLayout = null;
        target.projectIV = null;
        target.mProjectTV = null;
    }
}
