/*
 * Wires a certificate row holder to its layout. inject looks up the content, tool, name and
 * image-container views in source, and routes taps on the delete label to deleteCertificate. reset
 * clears the four view fields again. inject must run before the holder touches those fields.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class PerAuthAdapter$ViewHolder_item$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PerAuthAdapter.ViewHolder_item target, Object source) {
    target.mContentView = finder.findRequiredView(source, R.id.contentLayout, "field 'mContentView'");
    target.mToolView = finder.findRequiredView(source, R.id.toolLayout, "field 'mToolView'");
    target.mCerNameTV = (TextView) finder.findRequiredView(source, R.id.certificateNameTV, "field 'mCerNameTV'");
    target.imagesLayout = (LinearLayout) finder.findRequiredView(source, R.id.certificateIVLayout, "field 'imagesLayout'");
    // The delete label gets no field. Only its debounced click listener keeps a reference to the
    // target.
    finder.findRequiredView(source, R.id.deleteCertificateTV, "method 'deleteCertificate'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.deleteCertificate();
        }
      });
  }

  /**
   * Only the view references are dropped; the delete listener stays on its view.
   */
  public static void reset(PerAuthAdapter.ViewHolder_item target) {
    target.mContentView = null;
    target.mToolView = null;
    target.mCerNameTV = null;
    target.imagesLayout = null;
  }
}
