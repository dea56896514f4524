/*
 * Lets the user type an enterprise code and passes it to the EnterpriseSearchAdapter that backs
 * the list view. A blank entry shows a toast instead of searching. The adapter is created once in
 * onCreate, after view injection, and is reused for every search.
 */
package com.it.technician.authentication;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.authentication.adapter.EnterpriseSearchAdapter;
import com.it.technician.base.BaseActivity;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

public class EnterpriseSearchActivity extends BaseActivity {

    @InjectView(R.id.searchET)
    EditText mSearchET;
    private EnterpriseSearchAdapter adapter;
    @InjectView(R.id.listView)
    ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_search);
        // Injection must run after setContentView so the ids resolve, and before loadAdapter,
        // which uses mListView.
        ButterKnife.inject(this);
        setTitle(getResources().getString(R.string.enterpriseSearch));
        loadAdapter();
    }

    private void loadAdapter() {
        adapter = new EnterpriseSearchAdapter(EnterpriseSearchActivity.this);
        mListView.setAdapter(adapter);
    }

    @OnClick(R.id.ensureTV)
    public void search(){
        String key = mSearchET.getText().toString();
        // Blank input never reaches the adapter.
        if(StringUtils.isBlank(key)){
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputEnterpriseCode));
        }else{
            adapter.search(key);
        }
    }
}
