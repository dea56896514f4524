/*
 * Binds WebActivity's title layout and MyWebView by ID after the base title-activity bindings run,
 * and reset clears those two fields after the base reset.
 */
package com.it.technician.login;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.MyWebView;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView puts the quoted field name in the error it raises when this ID is absent
    // from the source view.
    target.mTitleLayout = finder.findRequiredView(source, R.id.publicTittle, "field 'mTitleLayout'");
    target.mWebView = (MyWebView) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
  }

  public static void reset(WebActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mTitleLayout = null;
    target.mWebView = null;
  }
}
