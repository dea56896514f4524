/*
 * Hosts four order-list fragments in a ViewPager under a four-button RadioGroup tab bar with a
 * sliding strip. Checking a radio button pages the ViewPager, and selecting a page checks the
 * matching button, so the two stay in step whichever one the user touches. The Intent extra
 * "which" picks the starting tab.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseFragment;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.order.fragment.AllListFragment;
import com.it.technician.order.fragment.CommentListFragment;
import com.it.technician.order.fragment.FrontPayListFragment;
import com.it.technician.order.fragment.PayListFragment;
import com.it.technician.views.MoveStrip;
import com.it.technician.views.MyFragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderMainActivity extends BaseTitleActivity {

    @InjectView(R.id.radioGroup)
    RadioGroup mRadioGroup;

    @InjectView(R.id.order_MoveStrip)
    MoveStrip mMoveStrip;
    @InjectView(R.id.order_viewPager)
    ViewPager mViewPager;

    /**
     * The order matters: fragment i must match radio child i and the indexes used in the
     * checked-change switch.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * This is the distance the strip moves per page. For example, on a 1080 px screen the strip is
     * 270 wide and tabWidth is (1080 - 270) / 3 = 270, so on the last page the strip sits at 810
     * and ends at the screen edge.
     */
    private float tabWidth;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_main);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.orderCenter));
        initViews();
    }

    //初始化视图
    public void initViews() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.allTabBtn:
                        setCurrentTab(0);
                        break;
                    case R.id.waitAcceptTabBtn:
                        setCurrentTab(1);
                        break;
                    case R.id.frontPayTabBtn:
                        setCurrentTab(2);
                        break;
                    case R.id.commentTabBtn:
                        setCurrentTab(3);
                        break;
                    default:
                        break;
                }
            }
        });
        mMoveStrip.setStripWidth(MyApplication.screenWidth / 4.0f);
        tabWidth = (MyApplication.screenWidth - mMoveStrip.getStripWidth()) / 3.0f;
        fragments.add(new AllListFragment());
        fragments.add(new FrontPayListFragment());
        fragments.add(new PayListFragment());
        fragments.add(new CommentListFragment());

        mViewPager.setAdapter(new MyFragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, fragments));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // Checking the button fires the checked-change listener, which calls setCurrentTab, so
        // this also moves the pager. The value must be a child index of the RadioGroup that holds
        // a RadioButton.
        int current = getIntent().getIntExtra("which", 0);
        ((RadioButton) mRadioGroup.getChildAt(current)).setChecked(true);
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The strip follows the drag continuously. For example, position 1 with positionOffset
            // 0.5 gives left = 1.5 × tabWidth. For positions 0 to 3 the modulo leaves the position
            // unchanged.
            float left = tabWidth * (position % fragments.size()) + tabWidth * positionOffset;
            mMoveStrip.setLeft(left);
        }

        @Override
        public void onPageSelected(int position) {
            ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
        }
    }


    public void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
    }
}
