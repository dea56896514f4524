/*
 * Binds the bank list and the add-card button of RevenueBankActivity. inject binds the base title
 * views first, then looks up each required view in source and wires the button through a
 * debouncing listener to onAddBankButton. reset clears the base bindings and nulls mBankList.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueBankActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueBankActivity target, Object source) {
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mBankList = (ListView) finder.findRequiredView(source, R.id.bankListView, "field 'mBankList'");
    finder.findRequiredView(source, R.id.addBankBtn, "method 'onAddBankButton'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onAddBankButton();
        }
      });
  }

  public static void reset(com.it.technician.revenue.RevenueBankActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);
    target.mBankList = null;
  }
}
