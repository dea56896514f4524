/*
 * Binds the subsidy withdrawal screen's views to its fields and wires three clicks to its methods,
 * after the base title screen's own binding has run. inject looks up each view in the given source
 * and fails on a missing one, putting the quoted description in the error. reset clears the same
 * fields, base first. Each click holder keeps the screen and forwards a debounced click to one
 * method.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueSubisdyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RevenueSubisdyActivity target, Object source) {
    // Runs first so the inherited title views are bound before this screen's own.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.mInputET = (EditText) finder.findRequiredView(source, R.id.inputCashMessage, "field 'mInputET'");
    target.mDeleteIV = finder.findRequiredView(source, R.id.deleteIV, "field 'mDeleteIV' and method 'clearInput'");
    // The delete icon is bound both as a field and as the clear-input trigger.
    target.mDeleteIV.setOnClickListener(new DeleteClick(target));
    view = finder.findRequiredView(source, R.id.cashSecondsIntoBtn, "field 'mCashSecondsIntoBtn' and method 'onSubmitClick'");
    target.mCashSecondsIntoBtn = (TextView) view;
    view.setOnClickListener(new SubmitClick(target));
    target.mRevenueCashTV = (TextView) finder.findRequiredView(source, R.id.revenueCashTV, "field 'mRevenueCashTV'");
    target.mRevenueBankNameTV = (TextView) finder.findRequiredView(source, R.id.revenueBankNameTV, "field 'mRevenueBankNameTV'");
    target.mRvenueAmountBankMessage = (TextView) finder.findRequiredView(source, R.id.rvenueAmountBankMessage, "field 'mRvenueAmountBankMessage'");
    // The bank card label is only a click target, so no field keeps it.
    view = finder.findRequiredView(source, R.id.selectBankCardTV, "method 'selectBankCard'");
    view.setOnClickListener(new SelectBankCardClick(target));
  }

  public static void reset(RevenueSubisdyActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    // Only fields are cleared; the listeners set in inject stay on their views.
    target.mInputET = null;
    target.mDeleteIV = null;
    target.mCashSecondsIntoBtn = null;
    target.mRevenueCashTV = null;
    target.mRevenueBankNameTV = null;
    target.mRvenueAmountBankMessage = null;
  }

  /**
   * Forwards a click on the delete icon to clearInput; the debouncing base drops clicks that
   * follow each other too quickly.
   */
  static final class DeleteClick extends DebouncingOnClickListener {
    final RevenueSubisdyActivity activity;

    DeleteClick(RevenueSubisdyActivity activity) {

      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.clearInput();
    }

  }

  /**
   * Forwards a submit click to onSubmitClick, which does its own checks before sending anything.
   */
  static final class SubmitClick extends DebouncingOnClickListener {
    final RevenueSubisdyActivity activity;

    SubmitClick(RevenueSubisdyActivity activity) {

      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.onSubmitClick();
    }

  }

  /**
   * Forwards a click on the bank card label to selectBankCard.
   */
  static final class SelectBankCardClick extends DebouncingOnClickListener {
    final RevenueSubisdyActivity activity;

    SelectBankCardClick(RevenueSubisdyActivity activity) {

      this.activity = activity;
    }

    @Override public void doClick(View view) {
      activity.selectBankCard();
    }

  }
}
