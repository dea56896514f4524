/*
 * Entry screen for joining an enterprise, with two ways forward: creating one through
 * EnterpriseAuthActivity or searching through EnterpriseSearchActivity. The screen stays open
 * underneath while those run. It closes itself when any one of three EventBus events arrives.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.SubmitEnterpriseAuthSuccessEvent;
import com.it.technician.event.SubmitEnterpriseInfoSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;

public class EnterpriseJoinActivity extends BaseTitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enterprise_join);
		ButterKnife.inject(this);
		setTitleText(getResources().getString(R.string.joinEnterprise));
		initView();
	}

	public void initView() {

	}

	@OnClick(R.id.createLayout)
	public void onCreateClick() {
		// This screen is not finished here; only the events handled below close it.
		startActivity(new Intent(this, EnterpriseAuthActivity.class));
	}

	@OnClick(R.id.searchLayout)
	public void onSearchClick() {
		startActivity(new Intent(this, EnterpriseSearchActivity.class));
	}

	// 成功提交后，关闭本页
	public void onEventMainThread(SubmitEnterpriseInfoSuccessEvent e) {
		// EventBus picks these handlers by the onEventMainThread name and the event type, and runs
		// them on the main thread; each one only finishes this screen.
		finish();
	}

	// 转移成功后，关闭本页
	public void onEventMainThread(TransferSuccessEvent e) {
		finish();
	}

	// 成功提交认证后，关闭本页
	public void onEventMainThread(SubmitEnterpriseAuthSuccessEvent e) {
		finish();
	}
}
