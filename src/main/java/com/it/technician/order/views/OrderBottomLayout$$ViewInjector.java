/*
 * Binds an OrderBottomLayout to its child views. It stores the price layout and two price texts.
 * Then, for each of nine buttons, it stores the view in a field and sets a debouncing listener
 * that calls the matching method. Unlike the activity binders, it calls no base binder.
 */
package com.it.technician.order.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class OrderBottomLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderBottomLayout target, Object source) {
    // Reused for each button in turn, since every button is both stored and given a listener.
    View view;
    target.mPriceLayout = finder.findRequiredView(source, R.id.priceLayout, "field 'mPriceLayout'");
    target.mAllPriceTV = (TextView) finder.findRequiredView(source, R.id.allPriceTV, "field 'mAllPriceTV'");
    target.mYxPriceTV = (TextView) finder.findRequiredView(source, R.id.yxPriceTV, "field 'mYxPriceTV'");
    // Each button is both a field and a click target, which is why its description names both; a
    // missing id raises an error naming them.
    view = finder.findRequiredView(source, R.id.robOrderBtn, "field 'mRobOrderBtn' and method 'robOrder'");
    target.mRobOrderBtn = view;
    // The debouncing listener drops further clicks until the main thread handles its next message,
    // so a quick double tap runs robOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.robOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.sendPlanBtn, "field 'mSendPlanBtn' and method 'sendPlanBtn'");
    target.mSendPlanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sendPlanBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.cancelRobBtn, "field 'mCancelRobBtn' and method 'cancelRob'");
    target.mCancelRobBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cancelRob();
      }
    });
    view = finder.findRequiredView(source, R.id.pickUpCarBtn, "field 'mPickUpCarBtn' and method 'pickUpCarBtn'");
    target.mPickUpCarBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.pickUpCarBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.startWorkBtn, "field 'mStartWorkBtn' and method 'startWorkBtn'");
    // Only the start-work and complete buttons are cast to TextView and the add button to
    // ImageView; the other buttons are kept as plain views.
    target.mStartWorkBtn = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.startWorkBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.addBtn, "field 'mAddBtn' and method 'addBtn'");
    target.mAddBtn = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // addBtn is the one handler that receives the clicked view.
        target.addBtn(v);
      }
    });
    view = finder.findRequiredView(source, R.id.completeBtn, "field 'mCompleteBtn' and method 'completeBtn'");
    target.mCompleteBtn = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.completeBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.adviceBtn, "field 'mAdviceBtn' and method 'adviceBtn'");
    target.mAdviceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.adviceBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.replyCommentBtn, "field 'mReplyCommentBtn' and method 'replyCommentBtn'");
    target.mReplyCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.replyCommentBtn();
      }
    });
  }

  public static void reset(OrderBottomLayout target) {
    // Nulls the twelve fields inject set; the click listeners remain on the views and still call
    // the target's methods.
    target.mPriceLayout = null;
    target.mAllPriceTV = null;
    target.mYxPriceTV = null;
    target.mRobOrderBtn = null;
    target.mSendPlanBtn = null;
    target.mCancelRobBtn = null;
    target.mPickUpCarBtn = null;
    target.mStartWorkBtn = null;
    target.mAddBtn = null;
    target.mCompleteBtn = null;
    target.mAdviceBtn = null;
    target.mReplyCommentBtn = null;
  }
}
