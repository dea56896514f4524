/*
 * Connects the photo dialog's three rows to its actions. ButterKnife finds layout1, layout2 and
 * layout3 in source and gives each a debouncing click listener. The listeners call takePic,
 * chooseFromLocal or cancel on the dialog. findRequiredView fails with the quoted description when
 * an id is absent, so the layout must contain all three.
 */
package com.it.technician.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class ChoosePhotoDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoosePhotoDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout1, "method 'takePic'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.takePic();
        }
      });
    view = finder.findRequiredView(source, R.id.layout2, "method 'chooseFromLocal'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.chooseFromLocal();
        }
      });
    view = finder.findRequiredView(source, R.id.layout3, "method 'cancel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.cancel();
        }
      });
  }

  /**
   * Has nothing to clear, because inject only attaches listeners and sets no fields.
   */
  public static void reset(ChoosePhotoDialog target) {
  }
}
