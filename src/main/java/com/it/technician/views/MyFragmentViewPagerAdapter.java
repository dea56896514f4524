/*
 * Serves the given fragment list to a pager by position; the list object itself is held, so its
 * size and order are what the pager sees.
 */
package com.it.technician.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.it.technician.base.BaseFragment;

import java.util.List;

/**
 * One pager page per fragment of the list, in list order.
 */
public class MyFragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public MyFragmentViewPagerAdapter(FragmentManager fm, ViewPager viewPager, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions it has no stored fragment for, so
        // replacing a list entry later does not replace a page already created.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
