package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks on R.id.revenueDetails, debounced by the base class, call onRevenueDetails.
 */
final class RevenueMainActivity$$ViewInjector$1
  extends DebouncingOnClickListener
{
  final RevenueMainActivity target;

  RevenueMainActivity$$ViewInjector$1(RevenueMainActivity target)
  {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onRevenueDetails();
  }
}
