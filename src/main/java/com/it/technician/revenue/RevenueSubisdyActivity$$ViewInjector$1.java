package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the delete icon to clearInput. The debouncing base drops rapid repeat taps.
 */
final class RevenueSubisdyActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final RevenueSubisdyActivity activity;

  RevenueSubisdyActivity$$ViewInjector$1(RevenueSubisdyActivity activity) {

    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.clearInput();
  }

}
