/*
 * Shows one order's header details and its list of progress steps, and lets the technician add a
 * step or mark the order complete. onCreate builds the list header with its wheels, price field
 * and step field, then reads intent extras and, when an order id is present, loads the order
 * detail. Each network call runs in a Runnable on a new Thread and posts its result through
 * mHandler to a matching Runnable that updates the views. A successful detail load starts the
 * progress list load, and that list load's result closes the wait dialog opened before the detail
 * load. The nested listener and task classes reach all shared state through the activity reference
 * they hold.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.bean.ProgressBean;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.bean.SubmitProgressReturnBean;
import com.it.technician.order.adapter.ProgressAdapter;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Header widgets are plain fields filled in createHeaderView, so they are null until setupListView
 * has run; loadIntentData writes to them and must come after it.
 */
public class ProgressActivity extends BaseScanActivity {

	@InjectView(R.id.listView)
	ListView mListView;

	/**
	 * Read from the intent; a blank id skips both loads, so only the intent-based prices are
	 * shown.
	 */
	String orderId;

	ProgressAdapter adapter;

	/**
	 * Replaced on each show call; the result handlers dismiss whichever dialog the field holds
	 * when they run.
	 */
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

	/**
	 * These four come from intent extras in loadIntentData and are shown once the order detail
	 * arrives.
	 */
	String userHeadUrl;
	String userName;
	String orderTime;
	/**
	 * Set only from the loaded order detail: "0" picks the maintenance wording in the header, the
	 * step tip and the completion tip, and any other value picks the fix wording. It stays null
	 * until that load succeeds.
	 */
	String orderType;

	/**
	 * progressHelper hides the step entry area after completion, and wheelHelper opens and closes
	 * the category wheels from the arrow.
	 */
	ShowHideHelper progressHelper;
	ShowHideHelper wheelHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.progress);
		// Must run after setContentView, because it looks up listView in the layout that was just
		// set.
		ButterKnife.inject(this);

		setTitleText(getResources().getString(R.string.progress));

		// The header must exist before loadIntentData, which sets texts on header views.
		setupListView();

		loadIntentData();
	}

	private void setupListView() {
		View headerView = createHeaderView();
		// The header goes in before setAdapter, the order that older Android list views require,
		// and it scrolls with the steps as list position 0.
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

		// Wraps the step area so a completed order can hide it later.
		progressHelper = new ShowHideHelper(progressLayout);

		// The left wheel lists the categories, and the right wheel starts on the items of category
		// 0, matching the left wheel's first entry.
		leftWheelAdapter = new ArrayWheelAdapter<String>(this, Constants.repairCategories);
		rightWheelAdapter = new ArrayWheelAdapter<String>(this, Constants.repairItemCategories[0]);
		leftWheel.setViewAdapter(leftWheelAdapter);
		rightWheel.setViewAdapter(rightWheelAdapter);
		// The changing listeners keep the right wheel and the step text in step with the
		// selection.
		leftWheel.addChangingListener(new CategoryWheelListener(this));

		rightWheel.addChangingListener(new ItemWheelListener(this));

		wheelHelper = new ShowHideHelper(wheelLayout);

		arrowImage.setOnClickListener(new ArrowClickListener(this));

		addText.setOnClickListener(new AddClickListener(this));

		totalPriceEdit.setOnTouchListener(new PriceTouchListener(this));

		return view;
	}

	/**
	 * Moves the cursor to the end so picked text can be extended; blank text skips setSelection.
	 */
	public void setProgressText(String text) {
		progressEdit.setText(text);
		if (!StringUtils.isBlank(text)) {
			progressEdit.setSelection(text.length());
		}
	}

	/**
	 * Missing name falls back to the guest string, and missing earnest or assess show as zero.
	 */
	public void loadIntentData() {
		userHeadUrl = getIntent().getStringExtra("userHeadUrl");
		userName = getIntent().getStringExtra("userName");
		if (StringUtils.isBlank(userName)) {
			userName = getResources().getString(R.string.guest);
		}
		orderTime = getIntent().getStringExtra("time");
		String earnest = getIntent().getStringExtra("earnest");
		// For example, a null earnest extra shows ￥0, and "50" shows ￥50.
		earnestText.setText("￥" + (StringUtils.isBlank(earnest) ? "0" : earnest));
		String assess = getIntent().getStringExtra("assess");
		assessText.setText("￥" + (StringUtils.isBlank(assess) ? "0" : assess));

		orderId = getIntent().getStringExtra("orderId");
		// Only with an order id are the wait dialog shown and the detail load started; without one
		// nothing is fetched.
		if (!StringUtils.isBlank(orderId)) {
			progressWait = ProgressWait.show(this);
			new Thread(new OrderDetailLoader(this)).start();
		}
	}

	/**
	 * One shared listener serves every voice slot and plays the URL stored in the clicked view's
	 * tag.
	 */
	View.OnClickListener itemClickListener = new VoiceClickListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any voice clip still playing so it does not outlast the screen.
		RecordUtils.getInstance().stop();
	}

	/**
	 * Called from OrderDetailShower after a successful detail load; it opens no wait dialog of its
	 * own, and its result closes the one opened in loadIntentData.
	 */
	public void loadProgressList() {
		new Thread(new ProgressListLoader(this)).start();
	}

	/**
	 * type END marks the order complete and "" adds an ordinary step. Each call opens its own wait
	 * dialog.
	 */
	public void submitProgress(final String content, final String type, final String totalPrice) {
		progressWait = ProgressWait.show(this);
		new Thread(new ProgressSubmitter(this, content, type, totalPrice)).start();
	}

	/**
	 * A new category rebuilds the right adapter from repairItemCategories[newValue] and resets it
	 * to item 0, so the right wheel's position stays inside the new item list.
	 */
	static class CategoryWheelListener implements OnWheelChangedListener {

		final ProgressActivity activity;

		CategoryWheelListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onChanged(final AbstractWheel wheel, final int oldValue,
				final int newValue) {
			activity.rightWheelAdapter = new ArrayWheelAdapter<String>(
					activity, Constants.repairItemCategories[newValue]);
			activity.rightWheel.setViewAdapter(activity.rightWheelAdapter);
			activity.rightWheel.setCurrentItem(0);
			// For example, moving the left wheel to category 2 fills the step field with
			// repairItemCategories[2][0].
			activity.setProgressText(Constants.repairItemCategories[newValue][0]);
		}
	}

	/**
	 * Uses the left wheel's current index as the row, so the text is item newValue of the category
	 * showing on the left.
	 */
	static class ItemWheelListener implements OnWheelChangedListener {

		final ProgressActivity activity;

		ItemWheelListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onChanged(final AbstractWheel wheel, final int oldValue,
				final int newValue) {
			activity.setProgressText(Constants.repairItemCategories[activity.leftWheel
					.getCurrentItem()][newValue]);
		}
	}

	/**
	 * The arrow's tag tracks the wheel state, "hide" when closed and "show" when open; the arrow
	 * needs a tag before its first click, because getTag is compared directly.
	 */
	static class ArrowClickListener implements View.OnClickListener {

		final ProgressActivity activity;

		ArrowClickListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View v) {
			if (activity.arrowImage.getTag().equals("hide")) {
				activity.arrowImage.setImageResource(R.drawable.ic_arrow_top_red);
				activity.arrowImage.setTag("show");
			} else {
				activity.arrowImage.setImageResource(R.drawable.ic_arrow_bottom_red);
				activity.arrowImage.setTag("hide");
			}
			// The icon and tag change together with the toggle, so other code that closes the
			// wheel must also reset both, as PriceTouchListener does.
			activity.wheelHelper.toggle();
		}
	}

	/**
	 * Non-blank step text is submitted as an ordinary step, with a prefix chosen by orderType;
	 * blank text with category 0 selected and the wheel open asks to complete the order instead.
	 */
	static class AddClickListener implements View.OnClickListener {

		final ProgressActivity activity;

		AddClickListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View v) {
			final String content = activity.progressEdit.getText().toString();
			final String price = activity.totalPriceEdit.getText().toString();
			if (!StringUtils.isBlank(content)) {
				// For example, with orderType "0" and content X, the submitted text is the
				// isMaintenance string followed by X.
				final String tip = activity.getResources().getString(activity.orderType
						.equals("0") ? R.string.isMaintenance : R.string.isFixing)
						+ content;
				activity.submitProgress(tip, "", price);
			} else {
				// Completion is offered only when the step field is blank, the left wheel sits on
				// category 0 and the wheel area is shown; every other blank case only shows a
				// toast.
				if (activity.leftWheel.getCurrentItem() == 0
						&& activity.wheelLayout.getVisibility() == View.VISIBLE) {
					// The alert shows the total price, or 0 when the price field is blank, and
					// CompleteConfirmDelegate submits the completion if the user confirms.
					new UIAlertView(
							activity)
							.setup(
									String.format(
											activity.getResources().getString(
													R.string.completeTotalMoneyIs),
											(StringUtils.isBlank(price) ? "0"
													: price)),
									null,
									true,
									new CompleteConfirmDelegate(this, price),
									activity.getResources().getString(R.string.sure),
									activity.getResources().getString(R.string.cancel))
							.show();
				} else {
					ToastMaster.showShortToast(activity, "请输入或选择流程");
				}
			}
		}
	}

	/**
	 * Holds the click listener to reach the activity, and the price read when the dialog opened,
	 * so later edits to the price field are not sent.
	 */
	static class CompleteConfirmDelegate implements UIAlertView.UIAlertViewDelegate {

		final AddClickListener clickListener;
		final String price;

		CompleteConfirmDelegate(final AddClickListener clickListener, final String price) {
			this.clickListener = clickListener;
			this.price = price;
		}

		@Override
		public void onDismiss(final UIAlertView alertView) {
		}

		@Override
		public void onButtonClicked(final UIAlertView alertView, final int buttonIndex) {
			// Only button index 1 submits. Completion is type END, and orderType "0" selects the
			// maintenance wording over the fix wording.
			if (buttonIndex == 1){
				final String tip = clickListener.activity.getResources().getString (clickListener.activity.orderType.equals("0")
						? R.string.yourCarCompleteMaintenance : R.string.yourCarCompleteFix);
				clickListener.activity.submitProgress (tip, Constants.TraceType.END.toString(), price);
			}
		}
	}

	static class PriceTouchListener implements View.OnTouchListener {

		final ProgressActivity activity;

		PriceTouchListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(final View v, final MotionEvent event) {
			// Touching the price field collapses the wheel and sets the arrow back to "hide", so the
			// next arrow click reads the right state.
			if (activity.wheelLayout.getVisibility() == View.VISIBLE) {
				activity.wheelLayout.setVisibility(View.GONE);
				activity.arrowImage.setImageResource(R.drawable.ic_arrow_bottom_red);
				activity.arrowImage.setTag("hide");
			}
			// Returning false lets the EditText still handle the touch and take focus.
			return false;
		}
	}

	/**
	 * Runs on a worker thread and hands getOrderDetail's result to OrderDetailShower through
	 * mHandler; the shower treats null as failure.
	 */
	static class OrderDetailLoader implements Runnable {

		final ProgressActivity activity;

		OrderDetailLoader(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			final EditOrderItemBean orderItem = ApiClient.getInstance()
					.getOrderDetail(activity.orderId);
			activity.mHandler.post(new OrderDetailShower(this, orderItem));
		}
	}

	/**
	 * On success it starts the progress list load first and leaves the wait dialog open for that
	 * load to close; on a null result it closes the dialog and shows a failure toast.
	 */
	static class OrderDetailShower implements Runnable {

		final OrderDetailLoader loadTask;
		final EditOrderItemBean orderItem;

		OrderDetailShower(final OrderDetailLoader loadTask,
				final EditOrderItemBean orderItem) {
			this.loadTask = loadTask;
			this.orderItem = orderItem;
		}

		@Override
		public void run() {
			if (orderItem != null) {
				loadTask.activity.loadProgressList();
				// The head image URL is a fixed resource prefix plus the intent's userHeadUrl.
				ImageLoader.getInstance().displayImage("http://res.example/" + loadTask.activity.userHeadUrl,
						loadTask.activity.headImage, Constants.headImageOptions);
				loadTask.activity.nameText.setText(loadTask.activity.userName);
				String brandName = orderItem.getBrandName();
				orderItem.getBrandLogo();
				loadTask.activity.carNameText.setText(brandName);
				// Stored on the activity for the step and completion tips used later.
				loadTask.activity.orderType = orderItem.getOrderType();
				String km = orderItem.getOdometer();
				// Maintenance orders show the odometer through milesXKm; other types hide the km
				// field.
				if (loadTask.activity.orderType.equals("0")) {
					loadTask.activity.orderTypeText.setText(loadTask.activity
							.getResources().getString(R.string.dailyMaintenance));
					loadTask.activity.orderTypeText
							.setBackgroundResource(R.drawable.order_type_maintenance_bg);
					loadTask.activity.kmText.setVisibility(View.VISIBLE);
					loadTask.activity.kmText.setText(String.format(loadTask.activity
							.getResources().getString(R.string.milesXKm), km));
				} else {
					loadTask.activity.orderTypeText.setText(loadTask.activity
							.getResources().getString(R.string.problemFix));
					loadTask.activity.orderTypeText
							.setBackgroundResource(R.drawable.order_type_fix_bg);
					loadTask.activity.kmText.setVisibility(View.GONE);
				}
				loadTask.activity.contentText.setText(orderItem.getContent());
				String showVoice = orderItem.getShowVoice();
				// Voice clip i goes to child slot i, with its full URL as the tag that
				// VoiceClickListener plays; blank entries and entries past the child count are
				// skipped, and a blank list hides the whole voice area.
				if (!StringUtils.isBlank(showVoice)) {
					String[] voice = showVoice.split(",");
					for (int index = 0; index < voice.length; index++) {
						if (!StringUtils.isBlank(voice[index])
								&& index < loadTask.activity.voiceLayout.getChildCount()) {
							String voiceUrl = "http://res.example/" + voice[index];
							loadTask.activity.voiceLayout.getChildAt(index).setTag(
									voiceUrl);
							loadTask.activity.voiceLayout.getChildAt(index)
									.setVisibility(View.VISIBLE);
							loadTask.activity.voiceLayout.getChildAt(index)
									.setOnClickListener(loadTask.activity.itemClickListener);
						}
					}
				} else {
					loadTask.activity.voiceLayout.setVisibility(View.GONE);
				}
				// Shows the intent's order time as a relative "ago" string, not the order detail's
				// time.
				loadTask.activity.timeText
						.setText(Utils.formatDateStringAgo(loadTask.activity.orderTime));
				String showImgs = orderItem.getShowImgs();
				if (!StringUtils.isBlank(showImgs)) {
					String[] imgs = showImgs.split(",");
					// Image i goes to child slot i. A blank entry leaves a tagless gap, which the
					// viewer skips when it computes the tapped position. Entries past the child count
					// are dropped.
					for (int index = 0; index < imgs.length; index++) {
						if (!StringUtils.isBlank(imgs[index])
								&& index < loadTask.activity.imagesLayout.getChildCount()) {
							SquareCenterImageView imagesItem = (SquareCenterImageView) loadTask.activity.imagesLayout
									.getChildAt(index);
							String picUrl = "http://res.example/" + imgs[index];
							imagesItem.setTag(picUrl);
							ImageLoader.getInstance().displayImage(picUrl, imagesItem,
									Constants.loadingPicOptions);
							imagesItem.setVisibility(View.VISIBLE);
							imagesItem
									.setOnClickListener(new ImagePreviewClick(this, index));
						}
					}
				} else {
					loadTask.activity.imagesLayout.setVisibility(View.GONE);
				}
			} else {
				loadTask.activity.progressWait.dismiss();
				ToastMaster
						.showLongToast(loadTask.activity,
								loadTask.activity.getResources().getString(
										R.string.getOrderDetailFailed));
			}
		}
	}

	/**
	 * Builds the preview list from every image slot that has a tag, in slot order, then turns the
	 * tapped slot index into that list's position.
	 */
	static class ImagePreviewClick implements View.OnClickListener {

		final OrderDetailShower showDetailTask;
		final int index;

		ImagePreviewClick(final OrderDetailShower showDetailTask, final int index) {
			this.showDetailTask = showDetailTask;
			this.index = index;
		}

		@Override
		public void onClick(final View v) {
			List<View> views = new ArrayList<View>();
			ArrayList<ImageDataBean> imageDatas = new ArrayList<ImageDataBean>();
			for (int i = 0; i < showDetailTask.loadTask.activity.imagesLayout
					.getChildCount(); i++) {
				SquareCenterImageView item = (SquareCenterImageView) showDetailTask.loadTask.activity.imagesLayout
						.getChildAt(i);
				if (item.getTag() != null) {
					ImageDataBean bean = new ImageDataBean();
					String url = item.getTag().toString();
					bean.setPicPath(url);
					if (Utils.isHttpUrl(url)) {
						bean.setUrlType(1);
					} else {
						bean.setUrlType(2);
					}
					imageDatas.add(bean);
					views.add(item);
				}
			}
			// Position among the slots that hold an image: skip empty slots before this one
			int i = index;
			// For example, with slots 0, 2 and 3 filled and slot 1 empty, tapping slot 3 gives i = 2.
			// That is slot 3's position in imageDatas.
			int count = 1;
			// Walks back over every slot before index and subtracts one for each slot without a
			// tag.
			while ((index) - count >= 0){
				View v2 = showDetailTask.loadTask.activity.imagesLayout
						.getChildAt((index) - count);
				if (v2.getTag() == null) {
					i --;
				}
				count ++;
			}
			// The clicked view, the collected images, the adjusted position and the matching views
			// go to the preview together.
			showDetailTask.loadTask.activity.showImagePreview(v, imageDatas, i, views);
		}
	}

	/**
	 * Plays only when the tapped view has a non-blank tag, which OrderDetailShower sets on the
	 * voice slots it fills.
	 */
	static class VoiceClickListener implements View.OnClickListener {

		final ProgressActivity activity;

		VoiceClickListener(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(final View v) {
			if (v.getTag() != null) {
				String url = v.getTag().toString();
				if (!StringUtils.isBlank(url)) {
					RecordUtils.getInstance().play(url);
				}
			}
		}
	}

	/**
	 * Runs on a worker thread and hands getProgress's result to ProgressListShower through
	 * mHandler.
	 */
	static class ProgressListLoader implements Runnable {

		final ProgressActivity activity;

		ProgressListLoader(final ProgressActivity activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			final ProgressBean progressResult = ApiClient.getInstance()
					.getProgress(activity.orderId);
			activity.mHandler.post(new ProgressListShower(this, progressResult));
		}
	}

	/**
	 * Always closes the wait dialog first, then needs status "1" to show the list; a null result
	 * or any other status shows the detail-failed toast.
	 */
	static class ProgressListShower implements Runnable {

		final ProgressListLoader loadTask;
		final ProgressBean progressResult;

		ProgressListShower(final ProgressListLoader loadTask, final ProgressBean progressResult) {
			this.loadTask = loadTask;
			this.progressResult = progressResult;
		}

		@Override
		public void run() {
			loadTask.activity.progressWait.dismiss();
			if (progressResult != null && progressResult.getStatus().equals("1")) {
				loadTask.activity.mListView.setVisibility(View.VISIBLE);
				List<ProgressItemBean> item = progressResult.getTraceList();
				// An empty or missing trace list leaves the adapter and the price field untouched.
				if (item != null && item.size() > 0) {
					Collections.sort(item, new TraceTimeComparator(this));
					// After sorting, item 0 is the newest trace, and its nowTotal fills the price
					// field with the cursor at the end.
					String nowTotal = item.get(0).getNowTotal();
					if (!StringUtils.isBlank(nowTotal)) {
						loadTask.activity.totalPriceEdit.setText(nowTotal);
						loadTask.activity.totalPriceEdit.setSelection(loadTask.activity.totalPriceEdit.length());
					}
					final String traceType = item.get(0).getTraceType();
					// A newest END trace means the order is already complete, so the area for
					// adding steps is hidden.
					if (!StringUtils.isBlank(traceType) && traceType.equals(Constants.TraceType.END.toString())) {
						loadTask.activity.progressLayout.setVisibility(View.GONE);
					}
					loadTask.activity.adapter.setItems(item);
				}
			} else {
				ToastMaster.showLongToast(loadTask.activity, loadTask.activity.getResources().getString(R.string.getOrderDetailFailed));
			}
		}
	}

	/**
	 * A raw Comparator that casts both arguments to ProgressItemBean, so the sorted list must hold
	 * only those.
	 */
	static class TraceTimeComparator implements Comparator {

		final ProgressListShower showListTask;

		TraceTimeComparator(final ProgressListShower showListTask) {
			this.showListTask = showListTask;
		}

		@Override
		public int compare(final Object oFirst, final Object oSecond) {
			return compareTraceTime(((ProgressItemBean) oFirst), ((ProgressItemBean) oSecond));
		}

		// Newest trace first
		public int compareTraceTime(final ProgressItemBean oFirst, final ProgressItemBean oSecond) {
			int result = 0;
			try {
				// For example, a first trace at 09:00 and a second at 10:00 on the same day give
				// 1, so the 10:00 trace sorts ahead.
				long t1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oFirst.getTraceTime()).getTime();
				long t2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(oSecond.getTraceTime()).getTime();
				// Returns 1 when the second time is later, -1 when it is earlier and 0 for equal times.
				// Times that fail to parse compare as 0.
				result = Long.compare(t2, t1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Submits one step on a worker thread. type is END for completion or "" otherwise, and totalPrice
	 * goes as typed, possibly empty. The result is posted through mHandler.
	 */
	static class ProgressSubmitter implements Runnable {

		final ProgressActivity activity;
		final String content;
		final String totalPrice;
		final String type;

		ProgressSubmitter(final ProgressActivity activity, final String content,
				final String type, final String totalPrice) {
			this.activity = activity;
			this.content = content;
			this.type = type;
			this.totalPrice = totalPrice;
		}

		@Override
		public void run() {
			// The network call blocks this worker thread; the bean goes to SubmitResultHandler,
			// which treats null as failure.
			final SubmitProgressReturnBean submitResult = ApiClient.getInstance()
					.submitProgress(activity.orderId, content, type, "",
							totalPrice);
			activity.mHandler.post(new SubmitResultHandler(this, submitResult));
		}
	}

	/**
	 * Closes the wait dialog first; on status "1" it updates the entry area by type and appends
	 * the returned trace, and otherwise it shows the server message or a generic failure toast.
	 */
	static class SubmitResultHandler implements Runnable {

		final ProgressSubmitter submitTask;
		final SubmitProgressReturnBean submitResult;

		SubmitResultHandler(final ProgressSubmitter submitTask,
				final SubmitProgressReturnBean submitResult) {
			this.submitTask = submitTask;
			this.submitResult = submitResult;
		}

		@Override
		public void run() {
			submitTask.activity.progressWait.dismiss();
			if (submitResult != null
					&& submitResult.getStatus().equals("1")) {
				// Completion (type END) hides the area for adding steps.
				if (!StringUtils.isBlank(submitTask.type)
						&& submitTask.type.equals(Constants.TraceType.END.toString())) {
					// toggle is called only while the area is visible, so a repeated completion
					// cannot bring it back.
					if (submitTask.activity.progressLayout.getVisibility() == View.VISIBLE) {
						submitTask.activity.progressHelper.toggle();
					}
				} else {
					if (submitTask.activity.wheelLayout.getVisibility() == View.VISIBLE) {
						// An ordinary step closes an open wheel through the arrow click, which
						// also resets the arrow icon and tag, and then the step field is cleared.
						submitTask.activity.arrowImage.performClick();
					}
					submitTask.activity.progressEdit.setText("");
				}
				if (submitResult.getTrace() != null) {
					// The new trace is appended with addItem instead of reloading the whole list.
					submitTask.activity.adapter.addItem(submitResult
							.getTrace());
				}
			} else {
				// A non-blank server message is shown in place of the generic submitFailed string.
				if (submitResult != null
						&& !StringUtils.isBlank(submitResult.getMesage())) {
					ToastMaster.showShortToast(submitTask.activity,
							submitResult.getMesage());
				} else {
					ToastMaster.showShortToast(submitTask.activity,
							submitTask.activity.getResources().getString(
									R.string.submitFailed));
				}
			}
		}
	}
}
