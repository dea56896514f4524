package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks on R.id.revenueRecord, debounced by the base class, call onRevenueRecord.
 */
final class RevenueMainActivity$$ViewInjector$4
  extends DebouncingOnClickListener
{
  final RevenueMainActivity target;

  RevenueMainActivity$$ViewInjector$4(RevenueMainActivity target)
  {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onRevenueRecord();
  }
}
