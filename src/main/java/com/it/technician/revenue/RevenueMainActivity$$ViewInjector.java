/*
 * Binds RevenueMainActivity's four display views and wires four clickable views to its handler
 * methods, after the base title injector has bound the inherited views. Each click goes through a
 * small DebouncingOnClickListener subclass that holds the activity and calls one handler. reset
 * clears only the four view fields after the base reset; the click listeners stay on their views.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueMainActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with its description text if the layout lacks that id, and the
   * exception stops the bindings that follow it.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueMainActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.companyLogoIV, "field 'mCompanyLogoIV'");
    target.mCompanyLogoIV = (ImageView) view;
    view = finder.findRequiredView(source, R.id.companyNameTV, "field 'mCompanyNameTV'");
    target.mCompanyNameTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.revenueText2, "field 'mRevenueTextMoney'");
    target.mRevenueTextMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.revenueText4, "field 'mCanRevenueTextMoney'");
    target.mCanRevenueTextMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.revenueDetails, "method 'onRevenueDetails'");
    view.setOnClickListener(new RevenueDetailsClick(target));
    view = finder.findRequiredView(source, R.id.revenueSubisdy, "method 'onRevenueSubsidy'");
    view.setOnClickListener(new RevenueSubsidyClick(target));
    view = finder.findRequiredView(source, R.id.revenueCash, "method 'onRevenueCash'");
    view.setOnClickListener(new RevenueCashClick(target));
    view = finder.findRequiredView(source, R.id.revenueRecord, "method 'onRevenueRecord'");
    view.setOnClickListener(new RevenueRecordClick(target));
  }

  public static void reset(RevenueMainActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mCompanyLogoIV = null;
    target.mCompanyNameTV = null;
    target.mRevenueTextMoney = null;
    target.mCanRevenueTextMoney = null;
  }

  /**
   * Routes a click on the details view to onRevenueDetails; the debouncing base class decides
   * which clicks reach doClick.
   */
  static final class RevenueDetailsClick
    extends DebouncingOnClickListener
  {
    /**
     * Holds the activity for as long as the listener stays on its view.
     */
    final RevenueMainActivity target;

    RevenueDetailsClick(RevenueMainActivity target)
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

  /**
   * Clicks on R.id.revenueSubisdy, debounced by the base class, call onRevenueSubsidy.
   */
  static final class RevenueSubsidyClick
    extends DebouncingOnClickListener
  {
    final RevenueMainActivity target;

    RevenueSubsidyClick(RevenueMainActivity target)
    {
      super();
      this.target = target;
    }

    @Override
    public void doClick(View view)
    {
      this.target.onRevenueSubsidy();
    }
  }

  /**
   * Routes a debounced click on the cash view to onRevenueCash.
   */
  static final class RevenueCashClick
    extends DebouncingOnClickListener
  {
    final RevenueMainActivity target;

    RevenueCashClick(RevenueMainActivity target)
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

  /**
   * Routes a debounced click on the record view to onRevenueRecord.
   */
  static final class RevenueRecordClick
    extends DebouncingOnClickListener
  {
    final RevenueMainActivity target;

    RevenueRecordClick(RevenueMainActivity target)
    {
      super();
      this.target = target;
    }

    /**
     * The clicked view is ignored, since each listener instance is set on one view only.
     */
    @Override
    public void doClick(View view)
    {
      this.target.onRevenueRecord();
    }
  }
}
