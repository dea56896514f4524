/*
 * Lists the main business options and returns the user's selection through EventBus when
 * confirmed. MainBusinessAdapter receives the beans passed in as its selected ones and later
 * reports which beans are checked. onRightClick posts ChooseBusinessEvent with those beans and
 * finishes, or shows a toast if none are checked.
 */
package com.it.technician.authentication;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.authentication.adapter.MainBusinessAdapter;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.MainBusinessBean;
import com.it.technician.event.ChooseBusinessEvent;
import com.it.technician.utils.ToastMaster;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class EnterpriseAuth_mainBusinessActivity extends BaseTitleActivity {
    @InjectView(R.id.listView)
    ListView mListView;
    private MainBusinessAdapter businessAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_auth_main_business);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.mainBusiness));
        showRightButton(true);
        setRightButtonText(getResources().getString(R.string.ensure));
        initBusinessList();
    }

    public void initBusinessList() {
        businessAdapter = new MainBusinessAdapter(this);
        mListView.setAdapter(businessAdapter);
        // The data extra is handed to the adapter as its selected beans; the cast does not check
        // the element type.
        businessAdapter.setSelectedBeans((ArrayList<MainBusinessBean>) getIntent()
                .getSerializableExtra("data"));
    }

    private Handler handler = new Handler();

    @Override
    public void onRightClick() {
        ArrayList<MainBusinessBean> beans = businessAdapter.getCheckedBeans();
        // With a null or empty selection nothing is posted and the screen stays open, because at
        // least one business is required.
        if (beans != null && beans.size() > 0) {
            EventBus.getDefault().post(new ChooseBusinessEvent(beans));
            finish();
        } else {
            ToastMaster
                    .showShortToast(
                            this,
                            getResources().getString(
                                    R.string.pleaseAtLeastChooseOneMainBusiness));
        }
    }
}
