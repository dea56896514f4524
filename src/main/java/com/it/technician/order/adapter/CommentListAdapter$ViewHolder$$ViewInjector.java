/*
 * Binds the ten view fields of a comment-list row holder to views looked up by id in a given
 * source, and nulls them again in reset. Each lookup goes through the Finder's required-view call,
 * which throws with the quoted field name when the id is missing. The result is then cast to the
 * field's declared type.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

@SuppressWarnings("unchecked")
public class CommentListAdapter$ViewHolder$$ViewInjector {
    /**
     * The ids must match the row layout that CommentListAdapter inflates. Compared with the
     * all-orders row, there is no order state view and no second button to bind.
     */
    public static void inject(ButterKnife.Finder finder, final CommentListAdapter.ViewHolder target, Object source) {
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
    }

    /**
     * Nulls exactly the fields that inject sets, so the two lists must be kept in step.
     */
    public static void reset(CommentListAdapter.ViewHolder target) {
        target.mHeadIV = null;
        target.mNameTV = null;
        target.mOrderTypeTV = null;
        target.mCarNameTV = null;
        target.mKmTV = null;
        target.mTextTV = null;
        target.mTimeTV = null;
        target.mAssessTV = null;
        target.mEarnestTV = null;
        target.mContactUserBtn = null;
    }
}
