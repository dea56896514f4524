/*
 * Binds a choose-option row. inject stores seven views in the holder and attaches a debounced
 * listener to the itemLayout view that calls the holder's onViewClicked. reset nulls the seven
 * fields and leaves that listener on its view.
 */
package com.it.technician.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

/**
 * Binds the views of a choose-option row and sends a click on itemLayout to target.onViewClicked().
 */
public class OrderDetailAdapter$ViewHolder_item_choose_option$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OrderDetailAdapter.ViewHolder_item_choose_option target, Object source) {
        target.mChooseIV = (ImageView) finder.findRequiredView(source, R.id.chooseIV, "field 'mChooseIV'");
        target.mItemNameTV = (TextView) finder.findRequiredView(source, R.id.itemNameTV, "field 'mItemNameTV'");
        // mGoodsNameLayout and arrow are stored as plain View, so only View methods apply to them
        // without a cast.
        target.mGoodsNameLayout = finder.findRequiredView(source, R.id.goodsNameLayout, "field 'mGoodsNameLayout'");
        target.mGoodsNameTV = (TextView) finder.findRequiredView(source, R.id.goodsNameTV, "field 'mGoodsNameTV'");
        target.mGoodsPriceTV = (TextView) finder.findRequiredView(source, R.id.goodsPriceTV, "field 'mGoodsPriceTV'");
        target.mManPriceTV = (TextView) finder.findRequiredView(source, R.id.manPriceTV, "field 'mManPriceTV'");
        target.arrow = finder.findRequiredView(source, R.id.arrow, "field 'arrow'");
        // itemLayout is not kept in a field. Its description names the method, so a missing id is
        // reported as a failure to bind onViewClicked.
        View view = finder.findRequiredView(source, R.id.itemLayout, "method 'onViewClicked'");
        view.setOnClickListener(new ItemLayoutClick(target));
    }

    public static void reset(OrderDetailAdapter.ViewHolder_item_choose_option target) {
        target.mChooseIV = null;
        target.mItemNameTV = null;
        target.mGoodsNameLayout = null;
        target.mGoodsNameTV = null;
        target.mGoodsPriceTV = null;
        target.mManPriceTV = null;
        target.arrow = null;
    }

    /**
     * Runs the holder's onViewClicked on a click. The debouncing base class drops taps that come
     * in quick succession.
     */
    static final class ItemLayoutClick extends DebouncingOnClickListener {
        /**
         * Holder the listener calls into; it stays reachable through itemLayout for as long as the
         * listener is set.
         */
        final OrderDetailAdapter.ViewHolder_item_choose_option viewHolder;

        ItemLayoutClick(OrderDetailAdapter.ViewHolder_item_choose_option viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void doClick(View view) {
            // Runs only for taps the base class lets through.
            this.viewHolder.onViewClicked();
        }
    }
}
