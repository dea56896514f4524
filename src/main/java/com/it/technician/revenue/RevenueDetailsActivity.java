/*
 * Hosts the revenue detail tabs: a segmented group of three radio buttons, each mapped to one
 * fragment shown in a single container. onCreate binds the views, then initSegments attaches
 * SegmentSwitcher and checks the first button, which calls switchFragment for that id.
 * switchFragment hides the fragment shown last, then adds or re-shows the chosen one, so each tab
 * keeps its instance while hidden.
 */
package com.it.technician.revenue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseFragment;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.revenue.fragment.RevenueFragmentFactory;

import info.hoang8f.android.segmented.SegmentedGroup;

public class RevenueDetailsActivity extends BaseScanActivity {

	@InjectView(R.id.segmented)
	SegmentedGroup segmentedGroup;

	/**
	 * Fragment shown last; null until the first switch, and hidden before the next one is shown.
	 */
	private BaseFragment currentFragment;
	private RevenueFragmentFactory fragmentFactory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.revenue_details);
		ButterKnife.inject(this);
		setTitleText(getResources().getString(R.string.revenueDetails));
		initSegments();

	}

	/**
	 * 
	 * @discription 初始化Segment
	 */
	public void initSegments() {
		// The listener is attached before the first child is checked, so that check triggers the
		// switch that shows the first tab; the first child must be a RadioButton.
		segmentedGroup.setOnCheckedChangeListener(new SegmentSwitcher(this));

		((RadioButton) segmentedGroup.getChildAt(0)).setChecked(true);

	}

	/**
	 * 
	 * @discription 根据选择的buttonid切换对应的Fragment
	 */
	public void switchFragment(int id) {
		if (fragmentFactory == null) {
			fragmentFactory = new RevenueFragmentFactory();
		}

		BaseFragment switchToFragment;

		// The class name is the same for all three tabs, so the id tells them apart.
		String tag = RevenueFragmentFactory.getFragmentName(id) + id;

		// A fragment already held under this id's tag is reused, so switching back, or the screen
		// recreated with its restored fragments, does not build a new instance.
		Fragment check = getSupportFragmentManager().findFragmentByTag(tag);

		if (check != null) {
			switchToFragment = (BaseFragment) check;
		} else {
			switchToFragment = fragmentFactory.getFragment(id);
		}

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (currentFragment != null) {
			transaction.hide(currentFragment);
		}
		// A fragment not yet in the manager is added under the tag so later lookups find it; one
		// already added was hidden earlier and is shown again.
		if (!switchToFragment.isAdded()) {

			transaction.add(R.id.revenue_fragmentLayout, switchToFragment, tag);
		} else {

			transaction.show(switchToFragment);
		}

		transaction.commit();
		currentFragment = switchToFragment;

	}

	static class SegmentSwitcher
		implements RadioGroup.OnCheckedChangeListener
	{
		final RevenueDetailsActivity activity;

		SegmentSwitcher(RevenueDetailsActivity activity)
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
			// Ids other than the three tab buttons switch nothing.
			default:
				break;
			}
		}
	}
}
