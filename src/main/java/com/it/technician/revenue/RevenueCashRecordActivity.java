/*
 * Shows revenue cash records in a ViewPager that holds one RevenueCashRecordFragment. onCreate
 * binds the views and sets the title before setupViewPager attaches the adapter.
 */
package com.it.technician.revenue;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseFragment;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.revenue.fragment.RevenueCashRecordFragment;
import com.it.technician.views.MyFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RevenueCashRecordActivity extends BaseScanActivity {

    @InjectView(R.id.revenueCashRecord_viewPager)
    ViewPager mViewPager;

    /**
     * Page list handed to the adapter; setupViewPager fills it with one fragment.
     */
    private List<BaseFragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_cash_record);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.revenueRecord));
        setupViewPager();
    }

    private void setupViewPager(){
        fragments.add(new RevenueCashRecordFragment());
        // The adapter receives the fragment manager, the pager itself and the list. setupViewPager
        // must run after ButterKnife.inject so that mViewPager is already bound.
        mViewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(),mViewPager,fragments));
    }
}
