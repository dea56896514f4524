/*
 * Binds OrderMainActivity to its layout. After the BaseTitleActivity binder, it stores the radio
 * group, the MoveStrip and the ViewPager found in source, each one required. reset nulls the same
 * three fields after the base reset, and no click handlers are wired here.
 */
package com.it.technician.order;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.MoveStrip;

public class OrderMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderMainActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mRadioGroup = (RadioGroup) finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mMoveStrip = (MoveStrip) finder.findRequiredView(source, R.id.order_MoveStrip, "field 'mMoveStrip'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.order_viewPager, "field 'mViewPager'");
  }

  public static void reset(OrderMainActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mRadioGroup = null;
    target.mMoveStrip = null;
    target.mViewPager = null;
  }
}
