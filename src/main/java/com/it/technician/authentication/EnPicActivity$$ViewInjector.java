/*
 * Binds EnPicActivity's views with Butter Knife. inject first runs the BaseTitleActivity binding,
 * then looks up the grid by id and stores it in mGradeView. reset undoes both in the same order,
 * leaving mGradeView null.
 */
package com.it.technician.authentication;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.origamilabs.library.views.StaggeredGridView;

// Generated code from Butter Knife. Do not modify!
public class EnPicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnPicActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target        , source);

    View view;
    // Required lookup: if the layout has no gradeView, the error names mGradeView.
    view = finder.findRequiredView(source, R.id.gradeView, "field 'mGradeView'");
    target.mGradeView = (StaggeredGridView) view;
  }

  public static void reset(com.it.technician.authentication.EnPicActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mGradeView = null;
  }
}
