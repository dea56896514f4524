/*
 * Binds OrderDetailActivityOld to its layout. After the BaseTitleActivity binder, it fills fifteen
 * view fields, each cast to the type its field is declared with, and wires the submit-new-price
 * button to submitNewPrice. Every lookup goes through findRequiredView, whose description string
 * names the field or method in the error raised when the id is missing from the layout. So every
 * id listed here has to exist in that layout.
 */
package com.it.technician.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class OrderDetailActivityOld$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderDetailActivityOld target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // mLayout and mLocationLayout are stored without a cast, so any view type may carry those ids.
    target.mLayout = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mFrontPriceET = (EditText) finder.findRequiredView(source, R.id.frontPriceET, "field 'mFrontPriceET'");
    target.mAllPriceET = (EditText) finder.findRequiredView(source, R.id.allPriceET, "field 'mAllPriceET'");
    target.mHeadIV = (ImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mNameTV = (TextView) finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mOrderTypeTV = (TextView) finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mContactIV = (ImageView) finder.findRequiredView(source, R.id.contactIV, "field 'mContactIV'");
    target.mContentTV = (TextView) finder.findRequiredView(source, R.id.contentTV, "field 'mContentTV'");
    target.mVoiceLayout = (LinearLayout) finder.findRequiredView(source, R.id.voiceLayout, "field 'mVoiceLayout'");
    target.mTimeTV = (TextView) finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    target.mLocationLayout = finder.findRequiredView(source, R.id.locationLayout, "field 'mLocationLayout'");
    target.mLocationTV = (TextView) finder.findRequiredView(source, R.id.locationTV, "field 'mLocationTV'");
    // The submit button itself is not stored; its debouncing listener forwards to submitNewPrice
    // and ignores repeat clicks until the main thread's next message.
    View view = finder.findRequiredView(source, R.id.submitNewPriceBtn, "method 'submitNewPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submitNewPrice();
      }
    });
  }

  public static void reset(OrderDetailActivityOld target) {
    // Mirrors inject: the base fields are cleared first, then every field inject set is nulled, so
    // the activity keeps no view references after reset. The click listener stays on the button.
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mLayout = null;
    target.mFrontPriceET = null;
    target.mAllPriceET = null;
    target.mHeadIV = null;
    target.mNameTV = null;
    target.mOrderTypeTV = null;
    target.mCarNameTV = null;
    target.mKmTV = null;
    target.mContactIV = null;
    target.mContentTV = null;
    target.mVoiceLayout = null;
    target.mTimeTV = null;
    target.mImagesLayout = null;
    target.mLocationLayout = null;
    target.mLocationTV = null;
  }
}
