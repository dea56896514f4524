/*
 * Binds EditActivity's edit field and map text by id, and routes taps on the map text to openMap.
 */
package com.it.technician.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class EditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.editET, "field 'mEditET'");
    target.mEditET = (EditText) view;
    view = finder.findRequiredView(source, R.id.mapTV, "field 'mMapTV' and method 'openMap'");
    target.mMapTV = (TextView) view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // opens the map screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.openMap();
        }
      });
  }

  /**
   * reset clears the view references after the base reset, but leaves the click listener set on
   * the view.
   */
  public static void reset(EditActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mEditET = null;
    target.mMapTV = null;
  }
}
