/*
 * Binds RevenueCashRecordActivity's view pager. inject binds the base title views, then the
 * required revenueCashRecord_viewPager. reset clears the base bindings and nulls mViewPager. No
 * click listeners are attached.
 */
package com.it.technician.revenue;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueCashRecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.it.technician.revenue.RevenueCashRecordActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.revenueCashRecord_viewPager, "field 'mViewPager'");
  }

  public static void reset(com.it.technician.revenue.RevenueCashRecordActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mViewPager = null;
  }
}
