/*
 * Shows a grid of service items that the technician can choose from. The grid gets either the
 * facial or the refit catalogue, picked by the runToType intent extra. Items passed in the
 * alreadyChooseItemList extra are handed to the adapter so that matching entries appear already
 * checked once the list loads. The title is set to match the catalogue chosen.
 */
package com.it.technician.fr;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.fr.adapter.FacialServicesChooseItemAdapter;

import java.util.ArrayList;

public class FacialServicesChooseItemActivity extends BaseTitleActivity {
    @InjectView(R.id.staggeredGridView)
    GridView mGridView;

    private FacialServicesChooseItemAdapter mAdapter;
    private ArrayList<ProjectItemBean> alreadyChooseItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, and inject must run before
        // setupAdapter, because setupAdapter uses mGridView straight away.
        setContentView(R.layout.facial_services_choose);
        ButterKnife.inject(this);
        setupAdapter();
    }

    private void setupAdapter() {
        mAdapter = new FacialServicesChooseItemAdapter(this);
        mGridView.setAdapter(mAdapter);
        String  type = getIntent().getStringExtra("runToType");
        // This extra may be absent; the adapter's markChecked skips a null list, so nothing is
        // pre-checked in that case.
        alreadyChooseItems = (ArrayList<ProjectItemBean>) getIntent().getSerializableExtra("alreadyChooseItemList");
        // Only "facial" and "refit" start a load. Any other value leaves the title unset and the
        // grid empty.
        if (type.equals("facial")){
            setTitleText(getResources().getString(R.string.facialServices));
            mAdapter.loadItems(alreadyChooseItems);
        }else if (type.equals("refit")){
            setTitleText(getResources().getString(R.string.refitServices));
            mAdapter.loadRefitItems(alreadyChooseItems);
        }
    }
}
