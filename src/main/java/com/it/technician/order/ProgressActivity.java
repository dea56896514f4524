package com.it.technician.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.order.adapter.ProgressAdapter;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.StringUtils;
import com.walnutlabs.android.ProgressWait;

/**
 * Screen for one order: the order detail is the list header, the progress trace is the list body,
 * and the technician can add a step or complete the order with a total price.
 */
public class ProgressActivity extends BaseScanActivity {

	@InjectView(R.id.listView)
	ListView mListView;

	String orderId;

	ProgressAdapter adapter;

	ProgressWait progressWait;

	ImageView headImage;
	TextView nameText;
	TextView orderTypeText;
	TextView carNameText;
	TextView kmText;
	TextView contentText;
	LinearLayout voiceLayout;
	TextView timeText;
	LinearLayout imagesLayout;
	TextView assessText;
	TextView earnestText;
	EditText totalPriceEdit;
	View progressLayout;
	EditText progressEdit;
	ImageView arrowImage;
	TextView addText;

	LinearLayout wheelLayout;
	WheelVerticalView leftWheel;
	WheelVerticalView rightWheel;

	private ArrayWheelAdapter leftWheelAdapter;
	ArrayWheelAdapter rightWheelAdapter;

	String userHeadUrl;
	String userName;
	String orderTime;
	String orderType;

	ShowHideHelper progressHelper;
	ShowHideHelper wheelHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before ButterKnife.inject, because injection looks up
		// R.id.listView in it.
		setContentView(R.layout.progress);
		ButterKnife.inject(this);

		setTitleText(getResources().getString(R.string.progress));

		// Must run before loadIntentData, which writes earnestText and assessText; those exist
		// only once the header is inflated.
		setupListView();

		loadIntentData();
	}

	private void setupListView() {
		View headerView = createHeaderView();
		// The header is added before setAdapter because older ListView versions reject
		// addHeaderView after an adapter is set.
		mListView.addHeaderView(headerView);
		adapter = new ProgressAdapter(this);
		mListView.setAdapter(adapter);
	}

	public View createHeaderView() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View view = layoutInflater.inflate(R.layout.progress_header, null);
		headImage = (ImageView) view.findViewById(R.id.headIV);
		nameText = (TextView) view.findViewById(R.id.nameTV);
		orderTypeText = (TextView) view.findViewById(R.id.orderTypeTV);
		carNameText = (TextView) view.findViewById(R.id.carNameTV);
		kmText = (TextView) view.findViewById(R.id.kmTV);
		contentText = (TextView) view.findViewById(R.id.contentTV);
		voiceLayout = (LinearLayout) view.findViewById(R.id.voiceLayout);
		timeText = (TextView) view.findViewById(R.id.timeTV);
		imagesLayout = (LinearLayout) view.findViewById(R.id.imagesLayout);
		assessText = (TextView) view.findViewById(R.id.assessTV);
		earnestText = (TextView) view.findViewById(R.id.earnestTV);
		totalPriceEdit = (EditText) view.findViewById(R.id.totalPriceET);
		progressLayout = view.findViewById(R.id.progressLayout);
		progressEdit = (EditText) view.findViewById(R.id.progressET);
		arrowImage = (ImageView) view.findViewById(R.id.arrowIV);
		addText = (TextView) view.findViewById(R.id.addTV);
		wheelLayout = (LinearLayout) view.findViewById(R.id.wheelLayout);
		leftWheel = (WheelVerticalView) view.findViewById(R.id.leftWheel);
		rightWheel = (WheelVerticalView) view.findViewById(R.id.rightWheel);

		progressHelper = new ShowHideHelper(progressLayout);

		// The right wheel starts on category 0's items to match the left wheel's starting
		// position.
		leftWheelAdapter = new ArrayWheelAdapter<String>(this, Constants.repairCategories);
		rightWheelAdapter = new ArrayWheelAdapter<String>(this, Constants.repairItemCategories[0]);
		leftWheel.setViewAdapter(leftWheelAdapter);
		rightWheel.setViewAdapter(rightWheelAdapter);
		leftWheel.addChangingListener(new ProgressActivity$1(this));

		rightWheel.addChangingListener(new ProgressActivity$2(this));

		wheelHelper = new ShowHideHelper(wheelLayout);

		arrowImage.setOnClickListener(new ProgressActivity$3(this));

		addText.setOnClickListener(new ProgressActivity$4(this));

		totalPriceEdit.setOnTouchListener(new ProgressActivity$5(this));

		return view;
	}

	/**
	 * Puts the cursor after the new text. Blank text skips setSelection.
	 */
	public void setProgressText(String text) {
		progressEdit.setText(text);
		if (!StringUtils.isBlank(text)) {
			progressEdit.setSelection(text.length());
		}
	}

	public void loadIntentData() {
		userHeadUrl = getIntent().getStringExtra("userHeadUrl");
		userName = getIntent().getStringExtra("userName");
		// A missing or blank name falls back to the guest string.
		if (StringUtils.isBlank(userName)) {
			userName = getResources().getString(R.string.guest);
		}
		orderTime = getIntent().getStringExtra("time");
		String earnest = getIntent().getStringExtra("earnest");
		// A missing or blank amount is shown as ￥0.
		earnestText.setText("￥" + (StringUtils.isBlank(earnest) ? "0" : earnest));
		String assess = getIntent().getStringExtra("assess");
		assessText.setText("￥" + (StringUtils.isBlank(assess) ? "0" : assess));

		orderId = getIntent().getStringExtra("orderId");
		// Nothing loads without an orderId: the header stays empty and the progress list is never
		// fetched. The wait dialog created here is dismissed by the list callback, or by the
		// detail callback on failure.
		if (!StringUtils.isBlank(orderId)) {
			progressWait = ProgressWait.show(this);
			new Thread(new ProgressActivity$6(this)).start();
		}
	}

	/**
	 * Shared by every voice clip view; it plays the URL stored in the view's tag.
	 */
	View.OnClickListener itemClickListener = new ProgressActivity$7(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any voice clip still playing when the screen goes away.
		RecordUtils.getInstance().stop();
	}

	/**
	 * The fetch runs on a worker thread and posts its result back through mHandler.
	 */
	public void loadProgressList() {
		new Thread(new ProgressActivity$8(this)).start();
	}

	/**
	 * type END marks the order complete and "" adds an ordinary step. Each call opens its own wait
	 * dialog.
	 */
	public void submitProgress(final String content, final String type, final String totalPrice) {
		progressWait = ProgressWait.show(this);
		new Thread(new ProgressActivity$9(this, content, type, totalPrice)).start();
	}
}
