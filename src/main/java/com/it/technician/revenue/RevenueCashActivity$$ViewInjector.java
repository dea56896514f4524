/*
 * Binds RevenueCashActivity's form views: the amount field, the clear icon, the submit button, the
 * balance, arrival-date and card labels, and the card chooser. inject binds the base title views
 * first, then each required view by id, and attaches debouncing click listeners that call delete,
 * CashSecondsInToBtn and selectBankCard. reset clears the base bindings and nulls every field that
 * inject set.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueCashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueCashActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    target.mInputET = (EditText) finder.findRequiredView(source, R.id.inputCashMessage, "field 'mInputET'");
    // One local view is reused for the two ids that are both stored in a field and given a click
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.deleteIV, "field 'mDeleteIV' and method 'delete'");
    target.mDeleteIV = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.delete();
        }
      });
    view = finder.findRequiredView(source, R.id.cashSecondsIntoBtn, "field 'mCashSecondsIntoBtn' and method 'CashSecondsInToBtn'");
    target.mCashSecondsIntoBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.CashSecondsInToBtn();
        }
      });
    target.mRevenueCashTV = (TextView) finder.findRequiredView(source, R.id.revenueCashTV, "field 'mRevenueCashTV'");
    target.mRevenueArrivalTime = (TextView) finder.findRequiredView(source, R.id.revenueArrivalTime, "field 'mRevenueArrivalTime'");
    target.mRevenueBankNameTV = (TextView) finder.findRequiredView(source, R.id.revenueBankNameTV, "field 'mRevenueBankNameTV'");
    target.mRvenueAmountBankMessage = (TextView) finder.findRequiredView(source, R.id.rvenueAmountBankMessage, "field 'mRvenueAmountBankMessage'");
    // The card chooser only gets a listener and is not stored in a field.
    finder.findRequiredView(source, R.id.selectBankCardTV, "method 'selectBankCard'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.selectBankCard();
        }
      });
  }

  public static void reset(com.it.technician.revenue.RevenueCashActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mInputET = null;
    target.mDeleteIV = null;
    target.mCashSecondsIntoBtn = null;
    target.mRevenueCashTV = null;
    target.mRevenueArrivalTime = null;
    target.mRevenueBankNameTV = null;
    target.mRvenueAmountBankMessage = null;
  }
}
