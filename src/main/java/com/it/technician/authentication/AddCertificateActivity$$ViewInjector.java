/*
 * Binds AddCertificateActivity's views after the base title bindings. inject looks up the
 * certificate name field, the image row and three delete icons by id and stores each in its field.
 * Each icon's click is wired to deleteFirst, deleteSecond or deleteThird through a debouncing
 * listener. reset runs the base reset and then clears those same fields.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class AddCertificateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddCertificateActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing, so the layout must
    // contain every one of these views.
    target.mCertNameET = (EditText) finder.findRequiredView(source, R.id.certNameET, "field 'mCertNameET'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'deleteFirst'");
    target.delete1 = (ImageView) view;
    // The debouncing listener filters out rapid repeat clicks before calling the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteFirst();
      }
    });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'deleteSecond'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteSecond();
      }
    });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'deleteThird'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteThird();
      }
    });
  }

  /**
   * Only the activity's fields are nulled; the listeners set on the views stay.
   */
  public static void reset(AddCertificateActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mCertNameET = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
  }
}
