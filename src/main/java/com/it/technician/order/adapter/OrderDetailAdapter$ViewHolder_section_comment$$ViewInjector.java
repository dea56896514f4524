/*
 * Binds the nine views of a comment section row onto the holder and clears them again. The row has
 * a good/bad icon and label, then three comment blocks: the first is a text view and picture
 * layout, the second adds its own container around a text view and picture layout, and the third
 * is a container and text view.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_section_comment$$ViewInjector
{

    public OrderDetailAdapter$ViewHolder_section_comment$$ViewInjector()
    {
    }

    /**
     * Every id is required, so a missing one makes findRequiredView fail with the quoted field
     * name. The two picture layouts are cast to LinearLayout, while the two comment containers
     * stay plain View.
     */
    public static void inject(ButterKnife.Finder finder, com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_comment viewholder_section_comment, Object obj)
    {
        viewholder_section_comment.mGoodBadIV = (ImageView)finder.findRequiredView(obj, R.id.goodBadIV, "field 'mGoodBadIV'");
        viewholder_section_comment.mGoodBadTV = (TextView)finder.findRequiredView(obj, R.id.goodBadTV, "field 'mGoodBadTV'");
        viewholder_section_comment.mCommentTV1 = (TextView)finder.findRequiredView(obj, R.id.commentTV1, "field 'mCommentTV1'");
        viewholder_section_comment.mPicLayout1 = (LinearLayout)finder.findRequiredView(obj, R.id.picLayout1, "field 'mPicLayout1'");
        viewholder_section_comment.mCommentLayout2 = finder.findRequiredView(obj, R.id.commentLayout2, "field 'mCommentLayout2'");
        viewholder_section_comment.mCommentTV2 = (TextView)finder.findRequiredView(obj, R.id.commentTV2, "field 'mCommentTV2'");
        viewholder_section_comment.mPicLayout2 = (LinearLayout)finder.findRequiredView(obj, R.id.picLayout2, "field 'mPicLayout2'");
        viewholder_section_comment.mCommentLayout3 = finder.findRequiredView(obj, R.id.commentLayout3, "field 'mCommentLayout3'");
        viewholder_section_comment.mCommentTV3 = (TextView)finder.findRequiredView(obj, R.id.commentTV3, "field 'mCommentTV3'");
    }

    /**
     * Sets all nine fields to null, so the holder drops its references to the row's views; the
     * fields must be injected again before the holder is used.
     */
    public static void reset(com.it.technician.order.adapter.OrderDetailAdapter.ViewHolder_section_comment viewholder_section_comment)
    {
        viewholder_section_comment.mGoodBadIV = null;
        viewholder_section_comment.mGoodBadTV = null;
        viewholder_section_comment.mCommentTV1 = null;
        viewholder_section_comment.mPicLayout1 = null;
        viewholder_section_comment.mCommentLayout2 = null;
        viewholder_section_comment.mCommentTV2 = null;
        viewholder_section_comment.mPicLayout2 = null;
        viewholder_section_comment.mCommentLayout3 = null;
        viewholder_section_comment.mCommentTV3 = null;
    }
}
