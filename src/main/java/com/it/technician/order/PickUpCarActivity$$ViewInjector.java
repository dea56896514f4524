/*
 * Binds PickUpCarActivity's layout views to its fields and routes their clicks to its handler
 * methods, and later unbinds them. inject runs the base title-activity binding first. It then
 * looks up each id in source through the finder, casts the view to the field's type and assigns
 * it. Ids that carry a handler also get a debouncing click listener that calls back into target.
 * reset clears only the field assignments, base first, so it belongs after inject on the same
 * target.
 */
package com.it.technician.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.FullHeightGridView;
import com.it.technician.views.InputVoiceLayout;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class PickUpCarActivity$$ViewInjector {
  // Every lookup here is required: findRequiredView fails with the quoted description when the id
  // is absent, so the layout must hold all of these ids. target is final because the anonymous
  // listeners below capture it.
  public static void inject(final ButterKnife.Finder finder, final com.it.technician.order.PickUpCarActivity target, final Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // One holder is reused for each view that needs both a field and a listener, so the cast and
    // setOnClickListener share a single lookup.
    View view;
    target.mOutEditLayout = (LinearLayout) finder.findRequiredView(source, R.id.outEditLayout, "field 'mOutEditLayout'");
    target.mCarIV = (ImageView) finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarIV'");
    target.mCarNameTV = (TextView) finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'");
    target.mKmTV = (TextView) finder.findRequiredView(source, R.id.kmTV, "field 'mKmTV'");
    target.mCarNumberET = (EditText) finder.findRequiredView(source, R.id.carNumberET, "field 'mCarNumberET'");
    target.mFrameNumberET = (EditText) finder.findRequiredView(source, R.id.frameNumberET, "field 'mFrameNumberET'");
    target.mEditText = (EditText) finder.findRequiredView(source, R.id.textET, "field 'mEditText'");
    target.mInputVoiceLayout = (InputVoiceLayout) finder.findRequiredView(source, R.id.inputVoiceLayout, "field 'mInputVoiceLayout'");
    target.mImagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
    // The four delete buttons map one to one onto image slots 0 to 3; each fills its field and
    // also dispatches to its own onDeleteNClick handler.
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'onDelete1Click'");
    target.delete1 = (ImageView) view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onDelete1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'onDelete2Click'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onDelete2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'onDelete3Click'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onDelete3Click();
        }
      });
    view = finder.findRequiredView(source, R.id.delete4, "field 'delete4' and method 'onDelete4Click'");
    target.delete4 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onDelete4Click();
        }
      });
    target.mCarGridView = (FullHeightGridView) finder.findRequiredView(source, R.id.carGridView, "field 'mCarGridView'");
    // The field is declared as a plain View, so no cast is applied to this lookup.
    target.mAddCarNumberLayout = finder.findRequiredView(source, R.id.addCarNumberLayout, "field 'mAddCarNumberLayout'");
    target.mCityTV = (TextView) finder.findRequiredView(source, R.id.cityTV, "field 'mCityTV'");
    // onBottomClick has an empty body, so this listener only consumes taps on bottomView.
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView' and method 'onBottomClick'");
    target.bottomView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onBottomClick();
        }
      });
    // keyBoardLayout, carNumberSlectCompleteBtn, sendBtn and barCodeIV get listeners only; the
    // activity keeps no field for them, so reset has nothing to clear for these four.
    view = finder.findRequiredView(source, R.id.keyBoardLayout, "method 'onChooseCarNumberClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onChooseCarNumberClick();
        }
      });
    view = finder.findRequiredView(source, R.id.carNumberSlectCompleteBtn, "method 'onChooseCarNumberBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onChooseCarNumberBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.sendBtn, "method 'onSendClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onSendClick();
        }
      });
    view = finder.findRequiredView(source, R.id.barCodeIV, "method 'onBarCodeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onBarCodeClick();
        }
      });
  }

  // Nulls every field that inject assigned, after the base reset; the click listeners already set
  // on the views stay in place.
  public static void reset(com.it.technician.order.PickUpCarActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mOutEditLayout = null;
    target.mCarIV = null;
    target.mCarNameTV = null;
    target.mKmTV = null;
    target.mCarNumberET = null;
    target.mFrameNumberET = null;
    target.mEditText = null;
    target.mInputVoiceLayout = null;
    target.mImagesLayout = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.delete4 = null;
    target.mCarGridView = null;
    target.mAddCarNumberLayout = null;
    target.mCityTV = null;
    target.bottomView = null;
  }
}
