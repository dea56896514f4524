package com.it.technician.authentication.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class MainBusinessAdapter$ViewHolder_car$$ViewInjector
{
  /**
   * findRequiredView throws when an id is missing from the row layout.
   */
  public static void inject(ButterKnife.Finder paramFinder, final MainBusinessAdapter.ViewHolder_car paramViewHolder_car, Object paramObject)
  {
    paramViewHolder_car.mCarNameLayout = paramFinder.findRequiredView(paramObject, R.id.carNameLayout, "field 'mCarNameLayout'");
    paramViewHolder_car.mCheckBox = ((CheckBox)paramFinder.findRequiredView(paramObject, R.id.checkBox, "field 'mCheckBox'"));
    paramViewHolder_car.mCarNameTV = ((TextView)paramFinder.findRequiredView(paramObject, R.id.carNameTV, "field 'mCarNameTV'"));
    // The debouncing listener drops rapid repeat clicks.
    paramFinder.findRequiredView(paramObject, R.id.itemLayout, "method 'onItemClick'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramView)
      {
        paramViewHolder_car.onItemClick();
      }
    });
  }

  /**
   * Only the fields are cleared. The itemLayout click listener remains attached.
   */
  public static void reset(MainBusinessAdapter.ViewHolder_car paramViewHolder_car)
  {
    paramViewHolder_car.mCarNameLayout = null;
    paramViewHolder_car.mCheckBox = null;
    paramViewHolder_car.mCarNameTV = null;
  }
}
