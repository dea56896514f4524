package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends taps on the bank card row to selectBankCard. The debouncing base drops rapid repeat taps.
 */
final class RevenueSubisdyActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final RevenueSubisdyActivity activity;

  RevenueSubisdyActivity$$ViewInjector$3(RevenueSubisdyActivity activity) {

    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectBankCard();
  }

}
