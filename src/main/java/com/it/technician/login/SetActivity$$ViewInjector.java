/*
 * Binds SetActivity to its layout. After the BaseTitleActivity binder, it wires the do-not-disturb
 * row, the about row and the log-out button to their handlers through debouncing listeners, which
 * ignore repeat clicks until the main thread's next message. None of the three views is kept in a
 * field, so reset only calls the base reset.
 */
package com.it.technician.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class SetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SetActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    finder.findRequiredView(source, R.id.notDisturbLayout, "method 'openNotDisturbTime'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openNotDisturbTime();
        }
      });
    finder.findRequiredView(source, R.id.aboutLayout, "method 'openAbout'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openAbout();
        }
      });
    finder.findRequiredView(source, R.id.exitLoginBtn, "method 'exitLogin'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.exitLogin();
        }
      });
  }

  public static void reset(SetActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
  }
}
