/*
 * Binds RegisterActivity's views and handlers once its layout is in place. inject first lets the
 * base title injector bind the inherited views. It then looks up each required view by id, stores
 * the cast view in the activity's field, and wires click and check listeners that call the
 * activity's methods. reset also delegates to the base first and then undoes only the field
 * assignments. ButterKnife.inject in the activity's onCreate reaches this class, so it has to run
 * after setContentView.
 */
package com.it.technician.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RegisterActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.phoneET, "field 'mPhoneET'");
    target.mPhoneET = (EditText) view;
    view = finder.findRequiredView(source, R.id.vCodeET, "field 'mVerificationET'");
    target.mVerificationET = (EditText) view;
    view = finder.findRequiredView(source, R.id.getCodeTV, "field 'mGetCodeTV' and method 'requestVerificationCode'");
    target.mGetCodeTV = (TextView) view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its re-enable
    // step after a handled click, so a fast double tap sends one code request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.requestVerificationCode();
        }
      });
    view = finder.findRequiredView(source, R.id.passET, "field 'mPassET'");
    target.mPassET = (EditText) view;
    view = finder.findRequiredView(source, R.id.ensureBtn, "field 'mEnsureBtn' and method 'submitRegister'");
    target.mEnsureBtn = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.submitRegister();
        }
      });
    // The check listener is not debounced; it casts the CompoundButton back to CheckBox for
    // updateAgreementState, which runs on every change of state.
    view = finder.findRequiredView(source, R.id.checkBox, "method 'updateAgreementState'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean checked
        ) {
          target.updateAgreementState((CheckBox) button);
        }
      });
    view = finder.findRequiredView(source, R.id.protocolTV, "method 'openProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.openProtocol();
        }
      });
  }

  /**
   * Clears only the stored fields; the listeners stay attached to the views.
   */
  public static void reset(RegisterActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mPhoneET = null;
    target.mVerificationET = null;
    target.mGetCodeTV = null;
    target.mPassET = null;
    target.mEnsureBtn = null;
  }
}
