/*
 * Butter Knife binding for EnterpriseJoinActivity, which has no bound fields and only two click
 * handlers: createLayout calls onCreateClick, and searchLayout calls onSearchClick. Both views are
 * required, so a layout missing either id fails during inject.
 */
package com.it.technician.authentication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class EnterpriseJoinActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnterpriseJoinActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target        , source);

    View view;
    view = finder.findRequiredView(source, R.id.createLayout, "method 'onCreateClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its re-enable
    // post, so a quick double tap triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onCreateClick();
        }
      });
    view = finder.findRequiredView(source, R.id.searchLayout, "method 'onSearchClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onSearchClick();
        }
      });
  }

  /**
   * Only the base views need clearing; the click listeners stay on their views.
   */
  public static void reset(com.it.technician.authentication.EnterpriseJoinActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

  }
}
