/*
 * Binds the do-not-disturb screen's views and its switch listener onto the activity after first
 * binding the shared title-bar views, and clears those references again in reset. Each lookup is
 * required, so a layout lacking one of the ids fails during injection with the quoted field or
 * method name in the message.
 */
package com.it.technician.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.car.switchButton.SwitchButton;
import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class SetNotDisturbTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetNotDisturbTimeActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.switchBtn, "field 'mSwitchBtn' and method 'onSwitchChanged'");
    target.mSwitchBtn = (SwitchButton) view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChanged((SwitchButton) p0);
      }
    });
    target.mStartTimeTV = (TextView) finder.findRequiredView(source, R.id.startTimeTV, "field 'mStartTimeTV'");
    target.mEndTimeTV = (TextView) finder.findRequiredView(source, R.id.endTimeTV, "field 'mEndTimeTV'");
  }

  public static void reset(SetNotDisturbTimeActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mSwitchBtn = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
  }
}
