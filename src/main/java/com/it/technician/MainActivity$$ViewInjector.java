package com.it.technician;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.it.technician.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.locationTV, "field 'mLocationTV' and method 'chooseCity'");
    target.mLocationTV = (android.widget.TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.chooseCity();
        }
      });
    target.mNewsBadgeTV = (android.widget.TextView) finder.findRequiredView(source, R.id.newsBadgeTV, "field 'mNewsBadgeTV'");
    target.mGroup = (info.hoang8f.android.segmented.SegmentedGroup) finder.findRequiredView(source, R.id.segmentedGroup, "field 'mGroup'");
    target.mNewDemandBtn = (android.widget.RadioButton) finder.findRequiredView(source, R.id.newDemandBtn, "field 'mNewDemandBtn'");
    target.mWaitEnsureBtn = (android.widget.RadioButton) finder.findRequiredView(source, R.id.waitEnsureBtn, "field 'mWaitEnsureBtn'");
    target.mCurryOnBtn = (android.widget.RadioButton) finder.findRequiredView(source, R.id.curryOnBtn, "field 'mCurryOnBtn'");
    view = finder.findRequiredView(source, R.id.userBtn, "method 'turnToLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.turnToLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.messageBtn, "method 'turnToMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.turnToMessage();
        }
      });
  }

  public static void reset(com.it.technician.MainActivity target) {
    target.mLocationTV = null;
    target.mNewsBadgeTV = null;
    target.mGroup = null;
    target.mNewDemandBtn = null;
    target.mWaitEnsureBtn = null;
    target.mCurryOnBtn = null;
  }
}
