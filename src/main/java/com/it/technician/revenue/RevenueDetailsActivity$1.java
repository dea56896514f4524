package com.it.technician.revenue;

import android.widget.RadioGroup;

import com.it.technician.R;

/**
 * Routes segment checks to switchFragment, passing the checked button id as the fragment id.
 */
class RevenueDetailsActivity$1
  implements RadioGroup.OnCheckedChangeListener
{
  final RevenueDetailsActivity activity;

  RevenueDetailsActivity$1(RevenueDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId)
  {
    switch (checkedId)
    {
    case R.id.revenueAll:
      activity.switchFragment(R.id.revenueAll);
      break;
    case R.id.revenueSuccess:
      activity.switchFragment(R.id.revenueSuccess);
      break;
    case R.id.revenueInProgress:
      activity.switchFragment(R.id.revenueInProgress);
      break;
    // Any other id, including -1 when the check is cleared, is ignored.
    default:
      break;
    }
  }
}
