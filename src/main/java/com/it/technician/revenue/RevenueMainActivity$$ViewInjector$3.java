package com.it.technician.revenue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks on R.id.revenueCash, debounced by the base class, call onRevenueCash.
 */
final class RevenueMainActivity$$ViewInjector$3
  extends DebouncingOnClickListener
{
  final RevenueMainActivity target;

  RevenueMainActivity$$ViewInjector$3(RevenueMainActivity target)
  {
    super();
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    this.target.onRevenueCash();
  }
}
