/*
 * Shows level details in a PinnedHeaderListView backed by LevelAdapter, which receives one section
 * for the "grade" intent extra.
 */
package com.it.technician.order;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.order.adapter.LevelAdapter;
import com.plistview.PinnedHeaderListView;

public class LevelActivity extends BaseTitleActivity {

	@InjectView(R.id.listView)
	PinnedHeaderListView mListView;

	private LevelAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level_detail);
		ButterKnife.inject(this);
		setTitleText(this.getResources().getString(R.string.levelDetail));
		initList();
	}

	public void initList() {
		adapter = new LevelAdapter(this);
		// Section headers scroll with the list instead of sticking to the top.
		mListView.setPinHeaders(false);
		mListView.setAdapter(adapter);
		// Without the extra, grade 0 is passed.
		adapter.addLevelSection(getIntent().getIntExtra("grade", 0));
	}
}
