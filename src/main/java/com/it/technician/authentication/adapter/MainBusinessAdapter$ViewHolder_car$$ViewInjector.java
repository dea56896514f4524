/*
 * Binds a MainBusinessAdapter car-row holder to its layout by looking up three views by id in the
 * source and casting them into its fields. It also routes a debounced click on the item layout to
 * the holder's onItemClick. reset later clears those view fields.
 */
package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class MainBusinessAdapter$ViewHolder_car$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final MainBusinessAdapter.ViewHolder_car target, Object source)
  {
    target.mCarNameLayout = finder.findRequiredView(source, R.id.carNameLayout, "field 'mCarNameLayout'");
    target.mCheckBox = ((CheckBox)finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'"));
    target.mCarNameTV = ((TextView)finder.findRequiredView(source, R.id.carNameTV, "field 'mCarNameTV'"));
    // findRequiredView reports a failure, naming the given description, if the id is absent, and
    // the debouncing listener filters rapid repeat clicks before doClick runs.
    finder.findRequiredView(source, R.id.itemLayout, "method 'onItemClick'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onItemClick();
      }
    });
  }

  /**
   * Only the three view fields are nulled, and the click listener set by inject stays attached to
   * the itemLayout view.
   */
  public static void reset(MainBusinessAdapter.ViewHolder_car target)
  {
    target.mCarNameLayout = null;
    target.mCheckBox = null;
    target.mCarNameTV = null;
  }
}
