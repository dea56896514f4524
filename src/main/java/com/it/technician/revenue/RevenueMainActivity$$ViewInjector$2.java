package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks on R.id.revenueSubisdy, debounced by the base class, call onRevenueBank.
 */
final class RevenueMainActivity$$ViewInjector$2
  extends DebouncingOnClickListener
{
  final RevenueMainActivity target;

  RevenueMainActivity$$ViewInjector$2(RevenueMainActivity target)
  {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onRevenueBank();
  }
}
