/*
 * Looks up the three views of a repair-project row on source and stores them in the holder's
 * fields; reset later nulls the same three fields.
 */
package com.it.technician.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderDetailAdapter$ViewHolder_item_all_option_fix2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, OrderDetailAdapter.ViewHolder_item_all_option_fix2 target, Object source) {
        target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        // These casts need fixProjectIV to be an ImageView and fixProjectTV to be a TextView in
        // the layout, or binding fails.
        target.fixProjectIV = (ImageView) finder.findRequiredView(source, R.id.fixProjectIV, "field 'fixProjectIV'");
        target.mFixProjectTV = (TextView) finder.findRequiredView(source, R.id.fixProjectTV, "field 'mFixProjectTV'");
    }

    public static void reset(OrderDetailAdapter.ViewHolder_item_all_option_fix2 target) {
        target.mLayout = null;
        target.fixProjectIV = null;
        target.mFixProjectTV = null;
    }
}
