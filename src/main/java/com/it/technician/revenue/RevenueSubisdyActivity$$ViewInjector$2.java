package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the submit button to onSubmitClick. The debouncing base drops rapid repeat taps.
 */
final class RevenueSubisdyActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final RevenueSubisdyActivity activity;

  RevenueSubisdyActivity$$ViewInjector$2(RevenueSubisdyActivity activity) {

    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onSubmitClick();
  }

}
