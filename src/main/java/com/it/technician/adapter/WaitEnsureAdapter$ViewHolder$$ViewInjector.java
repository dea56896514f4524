/*
 * Binds a WaitEnsureAdapter.ViewHolder to its row layout: inject looks each view up by id into the
 * holder's fields and reset clears the same fields, so both must name the same set.
 */
package com.it.technician.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class WaitEnsureAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView fails, naming the quoted field, when source lacks the id; each cast assumes
   * the id's view matches the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, WaitEnsureAdapter.ViewHolder holder, Object source)
  {
    holder.mItemLayout = finder.findRequiredView(source, R.id.itemLayout, "field 'mItemLayout'");
    holder.mCarLogoIV = ((ImageView)finder.findRequiredView(source, R.id.carLogoIV, "field 'mCarLogoIV'"));
    holder.mCarNameTV = ((TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'"));
    holder.mOrderTypeTV = ((TextView)finder.findRequiredView(source, R.id.orderTypeTV, "field 'mOrderTypeTV'"));
    holder.mUserNameTV = ((TextView)finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'"));
    holder.mContactIV = ((ImageView)finder.findRequiredView(source, R.id.contactIV, "field 'mContactIV'"));
    holder.mTextTV = ((TextView)finder.findRequiredView(source, R.id.textTV, "field 'mTextTV'"));
    holder.mTimeTV = ((TextView)finder.findRequiredView(source, R.id.timeTV, "field 'mTimeTV'"));
  }
  
  /**
   * Drops the holder's references to every view that inject stored.
   */
  public static void reset(WaitEnsureAdapter.ViewHolder holder)
  {
    holder.mItemLayout = null;
    holder.mCarLogoIV = null;
    holder.mCarNameTV = null;
    holder.mOrderTypeTV = null;
    holder.mUserNameTV = null;
    holder.mContactIV = null;
    holder.mTextTV = null;
    holder.mTimeTV = null;
  }
}
