/*
 * Binds LoginActivity to its layout. It runs the BaseTitleActivity binder first, then looks up the
 * phone field, the password field and the login button in source, so the content view must already
 * be set. reset clears the two fields.
 */
package com.it.technician.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phoneET, "field 'mPhoneET'");
    target.mPhoneET = (EditText) view;
    view = finder.findRequiredView(source, R.id.passET, "field 'mPassET'");
    target.mPassET = (EditText) view;
    // The login button is not kept in a field; only its listener, which forwards to login(),
    // refers to it.
    view = finder.findRequiredView(source, R.id.loginBtn, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
  }

  public static void reset(LoginActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mPhoneET = null;
    target.mPassET = null;
  }
}
