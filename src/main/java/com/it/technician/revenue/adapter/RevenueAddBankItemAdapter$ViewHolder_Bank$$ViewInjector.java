/*
 * Binds each view field of a bank-card row holder to the child view with the matching id, and sets
 * every one back to null; inject must run before the holder's bind reads any field.
 */
package com.it.technician.revenue.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class RevenueAddBankItemAdapter$ViewHolder_Bank$$ViewInjector {
  /**
   * Looks up each id under source and casts it to the field's type. The description string names
   * the field in the error ButterKnife raises when a required view is missing. mBankItem takes the
   * layout found at authenticationLayout.
   */
  public static void inject(ButterKnife.Finder finder, final RevenueAddBankItemAdapter.ViewHolder_Bank target, Object source) {
    target.mBankNameTV = (TextView) finder.findRequiredView(source, R.id.bankNameTV, "field 'mBankNameTV'");
    target.mBankLastNumber = (TextView) finder.findRequiredView(source, R.id.bankLastNumber, "field 'mBankLastNumber'");
    target.mBankItem = finder.findRequiredView(source, R.id.authenticationLayout, "field 'mBankItem'");
    target.mArrowBankInfo = (ImageView) finder.findRequiredView(source, R.id.arrow_bankInfo, "field 'mArrowBankInfo'");
    target.mAuthenticationIV = (ImageView) finder.findRequiredView(source, R.id.authenticationIV, "field 'mAuthenticationIV'");
    target.mDefaultBankCardTV = (TextView) finder.findRequiredView(source, R.id.defaultBankCardTV, "field 'mDefaultBankCardTV'");
  }

  /**
   * Drops all six view references, so none of them can be used until inject runs again.
   */
  public static void reset(RevenueAddBankItemAdapter.ViewHolder_Bank target) {
    target.mBankNameTV = null;
    target.mBankLastNumber = null;
    target.mBankItem = null;
    target.mArrowBankInfo = null;
    target.mAuthenticationIV = null;
    target.mDefaultBankCardTV = null;
  }
}
