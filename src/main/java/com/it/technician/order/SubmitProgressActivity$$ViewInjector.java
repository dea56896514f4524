/*
 * Binds the progress-submission screen's views into SubmitProgressActivity's fields and wires its
 * click handlers, after first running the base title injector for inherited views. inject looks up
 * each required view by id, casts it into the matching field, and attaches a debouncing listener
 * that forwards taps on the four delete icons to removeImage1 to removeImage4 and taps on the send
 * button to submit. reset clears the same fields after the base reset, so the activity holds no
 * view references once unbound.
 */
package com.it.technician.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.OutEditLinearLayout;

public class SubmitProgressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubmitProgressActivity target, Object source) {
    // Inherited title-bar fields are bound by the base injector before this screen's own fields.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id looked up here must exist in the layout.
    target.mOutEditLayout = (OutEditLinearLayout) finder.findRequiredView(source, R.id.outEditLayout, "field 'mOutEditLayout'");
    target.mEditText = (EditText) finder.findRequiredView(source, R.id.textET, "field 'mEditText'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    // One lookup serves both the field assignment and the click binding, which is why the view
    // variable is reused.
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'removeImage1'");
    target.delete1 = (ImageView) view;
    // The debouncing listener suppresses repeated taps in quick succession, so a double tap does
    // not clear a slot twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.removeImage1();
      }
    });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'removeImage2'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.removeImage2();
      }
    });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'removeImage3'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.removeImage3();
      }
    });
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'removeImage4'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.removeImage4();
      }
    });
    // The send button is bound only to a method, not a field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.submit();
      }
    });
  }

  public static void reset(SubmitProgressActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mOutEditLayout = null;
    target.mEditText = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
  }
}
