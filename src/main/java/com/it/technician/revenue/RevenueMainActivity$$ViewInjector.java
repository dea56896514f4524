package com.it.technician.revenue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueMainActivity$$ViewInjector {
  /**
   * The parent title views are bound first. Each lookup passes a description naming the field or
   * method it serves.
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
    // The click views are looked up only to attach a listener. They are not stored on the target.
    view = finder.findRequiredView(source, R.id.revenueDetails, "method 'OnRevenueDetails'");
    view.setOnClickListener(new RevenueMainActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.revenueSubisdy, "method 'OnRevenueBank'");
    view.setOnClickListener(new RevenueMainActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.revenueCash, "method 'OnRevenueCash'");
    view.setOnClickListener(new RevenueMainActivity$$ViewInjector$3(target));
    view = finder.findRequiredView(source, R.id.revenueRecord, "method 'OnRevenueRecord'");
    view.setOnClickListener(new RevenueMainActivity$$ViewInjector$4(target));
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views.
   */
  public static void reset(RevenueMainActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mCompanyLogoIV = null;
    target.mCompanyNameTV = null;
    target.mRevenueTextMoney = null;
    target.mCanRevenueTextMoney = null;
  }
}
