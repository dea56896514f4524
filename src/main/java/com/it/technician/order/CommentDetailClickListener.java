/*
 * Send-button listener that calls the activity's sendComment, with ButterKnife's debouncing base
 * class filtering closely repeated clicks.
 */
package com.it.technician.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CommentDetailClickListener extends DebouncingOnClickListener {
  private final CommentDetailActivity activity;

  CommentDetailClickListener(CommentDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.sendComment();
  }
}
