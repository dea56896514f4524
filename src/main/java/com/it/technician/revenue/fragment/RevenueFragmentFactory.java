/*
 * Maps a tab's view id to a revenue list fragment and caches each one, so asking again for the
 * same id returns the same instance until clearCache runs. Three ids each give a
 * RevenueAllFragment with its own status string. getFragmentName reports the class name for those
 * ids, or an empty string for any other id.
 */
package com.it.technician.revenue.fragment;

import com.it.technician.R;
import com.it.technician.base.BaseFragment;

import java.util.HashMap;

public class RevenueFragmentFactory {

	private final HashMap<Integer, BaseFragment> fragmentCache = new HashMap<>(2);

	public final BaseFragment getFragment(int resId) {
		// containsKey, not a null check, decides here: an unknown id caches null once and then
		// returns that null without calling createFragment again.
		if (!fragmentCache.containsKey(resId))
			fragmentCache.put(resId, createFragment(resId));

		return fragmentCache.get(resId);
	}

	private BaseFragment createFragment(int resId) {
		BaseFragment fragment;
		switch (resId) {
			case R.id.revenueAll:
				fragment = new RevenueAllFragment("0");
				break;
			case R.id.revenueSuccess:
				fragment = new RevenueAllFragment("2");
				break;
			case R.id.revenueInProgress:
				fragment = new RevenueAllFragment("1");
				break;
			default:
				fragment = null;
				break;
		}

		return fragment;
	}

	public static final String getFragmentName(int resId) {
		return (getFragmentClass(resId) != null) ? getFragmentClass(resId).getName() : "";
	}

	private static Class<?> getFragmentClass(int resId) {
		Class<?> clazz;
		switch (resId) {
			case R.id.revenueAll:
				clazz = RevenueAllFragment.class;
				break;
			case R.id.revenueSuccess:
				clazz = RevenueAllFragment.class;
				break;
			case R.id.revenueInProgress:
				clazz = RevenueAllFragment.class;
				break;
			default:
				clazz = null;
				break;
		}

		return clazz;
	}

	public void clearCache() {
		if (fragmentCache != null)
			fragmentCache.clear();
	}
}
