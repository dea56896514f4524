/*
 * Binds the five labels of RevenueCashDetailsActivity and its finish button. inject binds the base
 * title views first, then each required label by id, and routes debounced clicks on
 * completeIntoBtn to CompleteIntoBtn. reset clears the base bindings and nulls the five label
 * fields.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueCashDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueCashDetailsActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mExpectedDaozhangTime = (TextView) finder.findRequiredView(source, R.id.expectedDaozhangTime, "field 'mExpectedDaozhangTime'");
    target.mRvenueAmountBankTV = (TextView) finder.findRequiredView(source, R.id.rvenueAmountBankTV, "field 'mRvenueAmountBankTV'");
    target.mRvenueAmountBankNumberTV = (TextView) finder.findRequiredView(source, R.id.rvenueAmountBankNumberTV, "field 'mRvenueAmountBankNumberTV'");
    target.mRevenueAmountTV = (TextView) finder.findRequiredView(source, R.id.revenueAmountTV, "field 'mRevenueAmountTV'");
    // The field mRasBeenSubmittedTypeTV is bound to the id hasBeenSubmittedTypeTV. The description
    // string uses the field name in any missing-view error.
    target.mRasBeenSubmittedTypeTV = (TextView) finder.findRequiredView(source, R.id.hasBeenSubmittedTypeTV, "field 'mRasBeenSubmittedTypeTV'");
    // The button view is not kept; only its listener is needed.
    finder.findRequiredView(source, R.id.completeIntoBtn, "method 'CompleteIntoBtn'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.CompleteIntoBtn();
        }
      });
  }

  public static void reset(com.it.technician.revenue.RevenueCashDetailsActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mExpectedDaozhangTime = null;
    target.mRvenueAmountBankTV = null;
    target.mRvenueAmountBankNumberTV = null;
    target.mRevenueAmountTV = null;
    target.mRasBeenSubmittedTypeTV = null;
  }
}
