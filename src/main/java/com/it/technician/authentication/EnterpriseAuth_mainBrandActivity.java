/*
 * Lets the user pick one or more main car brands from an alphabetical list with pinned section
 * headers and a letter side bar, then returns the picks through EventBus. The brands come from the
 * data extra and are loaded into MainBrandAdapter. The adapter also maps side-bar letters to list
 * sections and tracks which cars are checked. The right button posts ChooseBrandEvent and closes
 * the screen, or shows a toast if nothing is checked.
 */
package com.it.technician.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.authentication.adapter.MainBrandAdapter;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.CarBean;
import com.it.technician.event.ChooseBrandEvent;
import com.it.technician.utils.ToastMaster;
import com.it.technician.views.SideBar;
import com.plistview.PinnedHeaderListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EnterpriseAuth_mainBrandActivity extends BaseTitleActivity {
    @InjectView(R.id.pListView)
    PinnedHeaderListView mListView;
    MainBrandAdapter brandAdapter;
    @InjectView(R.id.centerLetterTV)
    TextView mCenterLetterTV;
    @InjectView(R.id.sideBar)
    SideBar mSidebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_auth_main_brand);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.mainBrand));
        showRightButton(true);
        setRightButtonText(getResources().getString(R.string.ensure));
        initBrandList();
    }

    public void initBrandList() {
        brandAdapter = new MainBrandAdapter(this);
        mListView.setPinHeaders(true);
        mListView.setAdapter(brandAdapter);
        // The data extra is cast to ArrayList<CarBean>, and the element type is not checked at
        // this point.
        brandAdapter.loadBrands((ArrayList<CarBean>) getIntent().getSerializableExtra(
                "data"));

        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means the adapter has no section for that letter, so the list is left where
                // it is.
                int position = brandAdapter.getLetterPosition(s);
                if (position != -1) {
                    mListView.setSelectionToSection(position);
                }
            }
        });

        // The side bar shows the letter being touched in this centred label.
        mSidebar.setTextView(mCenterLetterTV);
    }

    private Handler handler = new Handler();

    @Override
    public void onRightClick() {
        ArrayList<CarBean> beans = brandAdapter.getCheckedCars();
        // A null or empty selection keeps the screen open with a prompt, because at least one
        // brand is required.
        if (beans != null && beans.size() > 0) {
            EventBus.getDefault().post(new ChooseBrandEvent(beans));
            finish();
        } else {
            ToastMaster.showShortToast(
                    this,
                    getResources()
                            .getString(R.string.pleaseAtLeastChooseOneMainBrand));
        }
    }
}
