/*
 * Displays the chain enterprises passed in the chainList extra, with a right button that opens
 * EnterpriseSearchActivity.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.authentication.adapter.EnterpriseChainListAdapter;
import com.it.technician.base.BaseTitleActivity;

import java.util.ArrayList;

public class EnterpriseChainListActivity extends BaseTitleActivity {
	@InjectView(R.id.listView)
	ListView mListView;
	EnterpriseChainListAdapter chainAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chain_enterprise_list);
		ButterKnife.inject(this);
		setTitleText(getResources().getString(R.string.chainEnterprise));
		showRightButton(true);
		setRightButtonText(getResources().getString(R.string.lookForEnterprise));
		initChainList();
	}

	public void initChainList() {
		chainAdapter = new EnterpriseChainListAdapter(this);
		mListView.setAdapter(chainAdapter);
		// The extra is cast to a raw ArrayList, so its elements are whatever the caller put in,
		// and EnterpriseChainListAdapter receives them as they are.
		chainAdapter.setItems((ArrayList) getIntent()
				.getSerializableExtra("chainList"));
	}

	@Override
	public void onRightClick() {
		// Opens the search screen on top of this one without finishing it, so Back returns to this
		// list.
		startActivity(new Intent(this, EnterpriseSearchActivity.class));
	}
}
