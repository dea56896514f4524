/*
 * Binds CommentDetailActivity's views by id after the base title views are bound, and wires the
 * send button to sendComment through a CommentDetailClickListener; reset clears the same fields
 * again.
 */
package com.it.technician.order;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

// Looked up by ButterKnife through its class name.
public class CommentDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentDetailActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails with the quoted field name in its message if the id is absent from
    // the layout, so a renamed layout id must be changed here as well.
    target.mGoodTV = (TextView)finder.findRequiredView(source, R.id.goodTV, "field 'mGoodTV'");
    target.mGoodSelectIV = (ImageView)finder.findRequiredView(source, R.id.goodSelectIV, "field 'mGoodSelectIV'");
    target.mBadTV = (TextView)finder.findRequiredView(source, R.id.badTV, "field 'mBadTV'");
    target.mBadSelectIV = (ImageView)finder.findRequiredView(source, R.id.badSelectIV, "field 'mBadSelectIV'");
    target.mTextET = (EditText)finder.findRequiredView(source, R.id.textET, "field 'mTextET'");
    // The send button is not kept in a field; only its listener holds a reference to the activity.
    finder.findRequiredView(source, R.id.sendCommentBtn, "method 'sendComment'").setOnClickListener(
        new CommentDetailClickListener(target));
  }

  public static void reset(CommentDetailActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mGoodTV = null;
    target.mGoodSelectIV = null;
    target.mBadTV = null;
    target.mBadSelectIV = null;
    target.mTextET = null;
  }
}
