/*
 * Binds the order header row. inject looks up eighteen views on source and stores them in the
 * holder, casting the ones the holder types as ImageView, TextView, RecyclerView, Voice4Layout or
 * LinearLayout. It also puts a debounced listener on the layout view that calls onContactClicked.
 * reset nulls the same eighteen fields and leaves that listener on its view.
 */
package com.it.technician.order.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.views.Voice4Layout;

public class OrderDetailAdapter$ViewHolder_item_orderInfo$$ViewInjector {
    /**
     * Each findRequiredView call throws when its id is missing from source, so the layout must
     * hold all eighteen ids plus layout. A wrong widget type fails at the cast.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDetailAdapter.ViewHolder_item_orderInfo target, Object source) {
        target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
        target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
        target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
        target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
        target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
        target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
        target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
        // Containers such as mFacialRefitLayout and the two buttons are kept as plain View, so
        // without a cast they can be used only through View methods.
        target.mFacialRefitLayout = finder.findRequiredView(source, R.id.facialRefitLayout, "field 'mFacialRefitLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mVoiceLayout = finder.findRequiredView(source, R.id.voiceLayout, "field 'mVoiceLayout'");
        // Voice4Layout is the app's own view class, so voice4Layout must be declared with that
        // class in the layout.
        target.mVoice4Layout = (Voice4Layout) finder.findRequiredView(source, R.id.voice4Layout, "field 'mVoice4Layout'");
        target.mPicLayout = finder.findRequiredView(source, R.id.picLayout, "field 'mPicLayout'");
        target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mLocationLayout = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
        target.mAddressTV = (TextView) finder.findRequiredView(source, R.id.addressTV, "field 'mAddressTV'");
        target.mContactPhoneLayout = finder.findRequiredView(source, R.id.contactPhoneLayout, "field 'mContactPhoneLayout'");
        target.mContactBtn = finder.findRequiredView(source, R.id.contactBtn, "field 'mContactBtn'");
        target.mPhoneBtn = finder.findRequiredView(source, R.id.phoneBtn, "field 'mPhoneBtn'");
        // layout is not stored in a field. Its description names onContactClicked, so a missing id
        // is reported as a method binding failure.
        View view = finder.findRequiredView(source, R.id.layout, "method 'onContactClicked'");
        view.setOnClickListener(new LayoutClick(target));
    }

    /**
     * Clears only fields; any new field added in inject should be cleared here as well so reset
     * keeps matching it.
     */
    public static void reset(OrderDetailAdapter.ViewHolder_item_orderInfo target) {
        target.mHeadIV = null;
        target.mUserNameTV = null;
        target.mOrderTypeTV = null;
        target.mTimeTV = null;
        target.mCarNameTV = null;
        target.mKmTV = null;
        target.mContentTV = null;
        target.mFacialRefitLayout = null;
        target.mRecyclerView = null;
        target.mVoiceLayout = null;
        target.mVoice4Layout = null;
        target.mPicLayout = null;
        target.mImagesLayout = null;
        target.mLocationLayout = null;
        target.mAddressTV = null;
        target.mContactPhoneLayout = null;
        target.mContactBtn = null;
        target.mPhoneBtn = null;
    }

    /**
     * Runs the holder's onContactClicked on a click. Repeated quick taps are dropped by the debouncing
     * base class.
     */
    static final class LayoutClick extends DebouncingOnClickListener {
        /**
         * Holder the listener calls into; it stays reachable through the layout view while the
         * listener is set.
         */
        final OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder;

        LayoutClick(OrderDetailAdapter.ViewHolder_item_orderInfo viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void doClick(View view) {
            this.viewHolder.onContactClicked();
        }
    }
}
