package com.it.technician.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class SetAboutYiXiuMasterActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SetAboutYiXiuMasterActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.versionTV, "field 'mVersionTV'");
    target.mVersionTV = (TextView) view;
    // The row gets only a debounced click listener and no field. The quoted text only labels the
    // error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.CopyrightInformationLayout, "method 'openCopyrightInformation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.openCopyrightInformation();
        }
      });
  }

  /**
   * Clears only mVersionTV. The click listener stays on the row.
   */
  public static void reset(SetAboutYiXiuMasterActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mVersionTV = null;
  }
}
