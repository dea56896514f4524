package com.it.technician.order;

import android.view.View;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Runs on the main thread (posted through mHandler) and fills the header from the order detail.
 */
class ProgressActivity$6$1 implements Runnable {

	final ProgressActivity$6 loadTask;
	final EditOrderItemBean orderItem;

	ProgressActivity$6$1(final ProgressActivity$6 loadTask,
			final EditOrderItemBean orderItem) {
		this.loadTask = loadTask;
		this.orderItem = orderItem;
	}

	@Override
	public void run() {
		// A null detail means the fetch failed. On success the wait dialog stays open until the
		// progress list callback dismisses it.
		if (orderItem != null) {
			// The progress list is fetched only after the detail has loaded.
			loadTask.activity.loadProgressList();
			ImageLoader.getInstance().displayImage("http://res.example/" + loadTask.activity.userHeadUrl,
					loadTask.activity.headImage, Constants.headImageOptions);
			loadTask.activity.nameText.setText(loadTask.activity.userName);
			String brandName = orderItem.getBrandName();
			orderItem.getBrandLogo();
			loadTask.activity.carNameText.setText(brandName);
			// orderType is set here, and the add button's handlers read it. "0" means maintenance;
			// any other value means fix.
			loadTask.activity.orderType = orderItem.getOrderType();
			String km = orderItem.getOdometer();
			// Only maintenance orders show the odometer.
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
			// showVoice holds comma-separated paths, each prefixed with the resource host. Entry i
			// goes to voiceLayout child i. Entries past the child count are dropped, and blank
			// entries leave their slot untagged.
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
				// With no clips, the whole voice row is hidden.
				loadTask.activity.voiceLayout.setVisibility(View.GONE);
			}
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
						// The tag holds the full URL. The viewer treats a tagged slot as one that
						// holds an image.
						imagesItem.setTag(picUrl);
						ImageLoader.getInstance().displayImage(picUrl, imagesItem,
								Constants.loadingPicOptions);
						imagesItem.setVisibility(View.VISIBLE);
						imagesItem
								.setOnClickListener(new ProgressActivity$6$1$1(this, index));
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
