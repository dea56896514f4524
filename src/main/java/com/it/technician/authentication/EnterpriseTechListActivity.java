/*
 * Shows the technicians passed in the "techList" intent extra through an
 * EnterpriseTechListAdapter. It also reacts to EventBus events from the detail screen: a manager
 * transfer closes this list, while a relieved relation reloads it.
 */
package com.it.technician.authentication;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.authentication.adapter.EnterpriseTechListAdapter;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.event.RelieveSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;

import java.util.ArrayList;

/**
 * 技师列表
 */
public class EnterpriseTechListActivity extends BaseTitleActivity {

    @InjectView(R.id.listView)
    ListView mListView;
    EnterpriseTechListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_list);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.enterpriseTech));
        loadTechs();
    }

    public void loadTechs() {
        adapter = new EnterpriseTechListAdapter(EnterpriseTechListActivity.this);
        mListView.setAdapter(adapter);
        // The extra is cast unchecked to ArrayList<UserInfoItemBean>; a missing extra hands null
        // to the adapter.
        adapter.setTechList((ArrayList<UserInfoItemBean>) getIntent().getSerializableExtra("techList"));

    }

    /**
     * EventBus delivers this on the main thread by its onEventMainThread naming; after a transfer
     * this list closes.
     */
    public void onEventMainThread(TransferSuccessEvent event){
        finish();
    }

    public void onEventMainThread(RelieveSuccessEvent event){
        adapter.loadTechList();
    }
}
