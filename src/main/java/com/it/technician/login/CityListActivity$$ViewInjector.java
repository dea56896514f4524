/*
 * Binds CityListActivity's list, center letter view and side bar by id after the base title views
 * are bound, and sets them back to null in reset.
 */
package com.it.technician.login;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.SideBar;
import com.plistview.PinnedHeaderListView;

public class CityListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CityListActivity target, Object source) {
    // The base injector runs first, so the title views are bound before this screen's own fields.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView throws if the id is not found, and its message names the field that could
    // not be bound.
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.pListView, "field 'mListView'");
    target.mCenterLetterTV = (TextView) finder.findRequiredView(source, R.id.centerLetterTV, "field 'mCenterLetterTV'");
    target.mSideBar = (SideBar) finder.findRequiredView(source, R.id.sideBar, "field 'mSideBar'");
  }

  public static void reset(CityListActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mListView = null;
    target.mCenterLetterTV = null;
    target.mSideBar = null;
  }
}
