/*
 * Binds three views of EnterpriseAuth_mainBrandActivity with Butter Knife after the
 * BaseTitleActivity binding: the pinned-header brand list, the centre letter label and the letter
 * side bar. Each lookup is required, so a layout that lacks any of these ids fails during inject
 * with the quoted field name. reset clears the base views first and then sets all three fields to
 * null.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.SideBar;
import com.plistview.PinnedHeaderListView;

// Generated code from Butter Knife. Do not modify!
public class EnterpriseAuth_mainBrandActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnterpriseAuth_mainBrandActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target        , source);

    View view;
    view = finder.findRequiredView(source, R.id.pListView, "field 'mListView'");
    target.mListView = (PinnedHeaderListView) view;

    view = finder.findRequiredView(source, R.id.centerLetterTV, "field 'mCenterLetterTV'");
    target.mCenterLetterTV = (TextView) view;

    view = finder.findRequiredView(source, R.id.sideBar, "field 'mSidebar'");
    target.mSidebar = (SideBar) view;
  }

  public static void reset(com.it.technician.authentication.EnterpriseAuth_mainBrandActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mListView = null;
    target.mCenterLetterTV = null;
    target.mSidebar = null;
  }
}
