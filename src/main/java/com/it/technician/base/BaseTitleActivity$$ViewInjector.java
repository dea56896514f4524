/*
 * Attaches the shared title bar to a BaseTitleActivity. inject stores the back arrow, title text
 * and right button in the target's fields, and hooks the arrow to onBackClick and the button to
 * onRightClick. reset nulls the fields. Every lookup is required, so a layout lacking any of the
 * three ids fails when inject runs.
 */
package com.it.technician.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

/**
 * Binds the title bar views of layout title_bar; called first by every subclass injector.
 */
public class BaseTitleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseTitleActivity target, Object source) {
    // One local is reused for each lookup, so the found view serves both as the field value and as
    // the click source.
    View view;
    view = finder.findRequiredView(source, R.id.titleBackIV, "field 'mTitleBackIV' and method 'onBackClick'");
    target.mTitleBackIV = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.titleRightBtn, "field 'mTitleRightBtn' and method 'onRightClick'");
    target.mTitleRightBtn = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRightClick();
        }
      });
  }

  public static void reset(BaseTitleActivity target) {
    target.mTitleBackIV = null;
    target.mTitleTV = null;
    target.mTitleRightBtn = null;
  }
}
