/*
 * Shows system messages in a list: after binding views and setting the title, initList attaches a
 * SystemInfoAdapter to the list and asks it to load join requests.
 */
package com.it.technician.login;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.login.adapter.SystemInfoAdapter;

public class SystemInfoActivity extends BaseTitleActivity {


    @InjectView(R.id.listView)
    ListView mListView;

    SystemInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_info);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.systemMessage));
        initList();
    }


    public void initList() {
        adapter = new SystemInfoAdapter(this);
        mListView.setAdapter(adapter);
        // The adapter is attached before loading starts, so whatever the load adds is drawn by the
        // already-bound list.
        adapter.loadJoinRequests();
    }
}
