/*
 * Drives the bottom action bar of the order detail screen. setShowButtons switches it between
 * fixed sets of visible controls, and each click handler either calls back into the owning
 * OrderDetailActivity or runs a server request. Server requests (grabbing the order, sending a
 * discounted plan, submitting an activity application) run on a plain thread and then post to
 * handler. That way the progress dialog, toasts and EventBus posts happen on the thread that built
 * the view. After inflation the host must call setActivity, setOrderId and setOrderType before any
 * click and before setShowButtons(SHOW_SEND), because those paths dereference these fields.
 */
package com.it.technician.order.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.widgets.CustomDialog;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.bean.EditOrderSellActivityInfoBean;
import com.it.technician.bean.RobBean;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.event.SendPlanSuccessEvent;
import com.it.technician.login.LoginActivity;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

public class OrderBottomLayout extends LinearLayout {

	/**
	 * Modes read by setShowButtons; any other string, HIDE included, falls to the last branch,
	 * which shows only the price layout.
	 */
	public final static String SHOW_ROB = "show_rob";
	public final static String SHOW_SEND = "show_send";
	public final static String SHOW_PICK_CAR = "show_pick_car";
	public final static String SHOW_START = "show_start";
	public final static String SHOW_COMPLETE_ADD = "show_complete_add";
	public final static String SHOW_ADVICE_ADD = "show_advice_add";
	public final static String SHOW_REPLY_ADD = "show_reply_add";
	public final static String HIDE = "hide";

	@InjectView(R.id.priceLayout)
	View mPriceLayout;

	@InjectView(R.id.allPriceTV)
	TextView mAllPriceTV;

	@InjectView(R.id.yxPriceTV)
	TextView mYxPriceTV;

	@InjectView(R.id.robOrderBtn)
	View mRobOrderBtn;

	@InjectView(R.id.sendPlanBtn)
	View mSendPlanBtn;
	
	@InjectView(R.id.cancelRobBtn)
	View mCancelRobBtn;

	@InjectView(R.id.pickUpCarBtn)
	View mPickUpCarBtn;
	
	@InjectView(R.id.startWorkBtn)
	TextView mStartWorkBtn;
	
	@InjectView(R.id.addBtn)
	ImageView mAddBtn;
	
	@InjectView(R.id.completeBtn)
	TextView mCompleteBtn;
	
	@InjectView(R.id.adviceBtn)
	View mAdviceBtn;

	@InjectView(R.id.replyCommentBtn)
	View mReplyCommentBtn;

	/**
	 * Kept for toasts, dialogs, resources and for starting LoginActivity from the click handlers.
	 */
	Context context;

	/**
	 * Owner screen set through setActivity; every click handler calls into it, so it must be set
	 * before the bar is usable.
	 */
	OrderDetailActivity activity;
	
	String orderId;
	
	/**
	 * Set by setOrderType; read by the SHOW_SEND branch and by sendPlanBtn to name the missing
	 * project type.
	 */
	private String orderType;

	public OrderBottomLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binds the @InjectView fields and @OnClick methods once the children exist; before this
		// every view field is null, so setOrderType, setAllPrice and setYxPrice must not be called
		// earlier.
		ButterKnife.inject(this);
		afterInject();
	}

	public void afterInject() {

	}

	/**
	 * Every branch sets all ten controls explicitly, so switching modes never leaves a control
	 * from the previous mode visible; e.g. SHOW_COMPLETE_ADD shows the price layout, add and
	 * complete, and hides the other seven.
	 */
	public void setShowButtons(String showButton) {
		if (showButton.equals(SHOW_ROB)) {
			mPriceLayout.setVisibility(View.GONE);
			mRobOrderBtn.setVisibility(View.VISIBLE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
		} else if (showButton.equals(SHOW_SEND)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.VISIBLE);
			mSendPlanBtn.setVisibility(View.VISIBLE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
			// For order type "99" the send button is hidden again, leaving price and cancel only;
			// orderType must already be set or this line throws.
			if(orderType.equals("99")){
				mSendPlanBtn.setVisibility(View.GONE);
			}
		} else if (showButton.equals(SHOW_PICK_CAR)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.VISIBLE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
		} else if (showButton.equals(SHOW_START)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.VISIBLE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
		} else if (showButton.equals(SHOW_COMPLETE_ADD)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.VISIBLE);
			mCompleteBtn.setVisibility(View.VISIBLE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
		} else if (showButton.equals(SHOW_ADVICE_ADD)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.VISIBLE);
			mReplyCommentBtn.setVisibility(View.GONE);
		} else if (showButton.equals(SHOW_REPLY_ADD)) {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.VISIBLE);
		}else {
			mPriceLayout.setVisibility(View.VISIBLE);
			mRobOrderBtn.setVisibility(View.GONE);
			mCancelRobBtn.setVisibility(View.GONE);
			mSendPlanBtn.setVisibility(View.GONE);
			mPickUpCarBtn.setVisibility(View.GONE);
			mStartWorkBtn.setVisibility(View.GONE);
			mAddBtn.setVisibility(View.GONE);
			mCompleteBtn.setVisibility(View.GONE);
			mAdviceBtn.setVisibility(View.GONE);
			mReplyCommentBtn.setVisibility(View.GONE);
		}
	}

	@OnClick(R.id.robOrderBtn)
	public void robOrder() {
		// A blank cached user id opens the login screen instead of contacting the server.
		if (StringUtils.isBlank(CacheManager.getInstance().getUserId())) {
			context.startActivity(new Intent(context,LoginActivity.class));
			return;
		}
		final ProgressWait wait = ProgressWait.show(context);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Network call runs on the worker thread with the order id and three empty
				// strings; a null bean falls through to the generic failure toast.
				final RobBean bean = ApiClient.getInstance().robOrder(orderId,
						"", "", "");
				handler.post(new Runnable() {

					@Override
					public void run() {
						wait.dismiss();
						// Status "1" stores the quote id on the activity, toasts success and posts
						// RobSuccessEvent for subscribers to refresh; "-2" opens the
						// activity-application dialog; otherwise the server message is shown, or
						// robFailed if that is blank.
						if (bean != null && bean.getStatus().equals("1")) {
							activity.setOrderRemark(bean.getQuotId());
							ToastMaster.showShortToast(context,
									context.getResources()
											.getString(R.string.robSuccess));
							EventBus.getDefault().post(new RobSuccessEvent());
						} else if(bean != null && bean.getStatus().equals("-2")){
							CustomDialog dialog = new CustomDialog(context)
							.init("你所在的企业未参与本套餐活动",
									"更多活动参与请与我们联系",
									new CustomDialog.ButtonClickListener() {

										@Override
										public void onButtonClick(CustomDialog dialog, int which) {
											switch (which) {
											case 1:
												// The apply choice builds the request text from the
												// user id and the activity name; without sell info
												// or a name nothing is sent, but the dialog still
												// closes.
												EditOrderSellActivityInfoBean sellInfo = activity.getSellInfo();
												if(sellInfo != null && sellInfo.getActivityName() != null){
													String content = "商家申请，用户id:" + CacheManager.getInstance().getUserId() + ",申请活动名:" + sellInfo.getActivityName();
													submitApplication(content, "");
												}
												dialog.dismiss();
												break;
											case 0:
												dialog.dismiss();
												break;
											}
										}
									},
									getResources().getString(R.string.ignoreAct),
									getResources().getString(R.string.applyAct)
									).setTitleGravity(3);
							dialog.setMessageGravity(3);
							dialog.setTextColor(getResources()
									.getColor(R.color.grayText));
							dialog.show();
						} else if(bean != null && !StringUtils.isBlank(bean.getMesage())){
							ToastMaster.showShortToast(context, bean.getMesage());
						}
						else {
							ToastMaster.showShortToast(context,
									context.getResources()
											.getString(R.string.robFailed));
						}
					}

				});
			}
		}).start();
	}

	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that
	 * constructs this view, and every runnable posted from the worker threads runs there.
	 */
	Handler handler = new Handler();

	/**
	 * 商家申请活动
	 */
	public void submitApplication(final String content,final String remark) {
		final ProgressWait wait = ProgressWait.show(context);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Version and channel are read on the worker thread and sent along with the
				// application text through the feedback endpoint.
				String version = AppUtils.getInstance().getAppVersionName(context);
				String channel = AppUtils.getInstance().getChannelId(context);
				final String result = ApiClient.getInstance().submitFeedback(content, remark, version, channel);
				handler.post(new Runnable() {

					@Override
					public void run() {
						wait.dismiss();
						// "1" means the application was stored; otherwise the server message or
						// the failure text is shown.
						if ("1".equals(result)) {
							ToastMaster.showShortToast(context,
									"你的申请已发送,稍后我们会与您联系!");
						} else {
							ToastMaster.showShortToast(context, !StringUtils.isBlank(result) ? result
									: context.getResources().getString(R.string.sendFailed));
						}
					}
				});
			}
		}).start();
	}

	@OnClick(R.id.sendPlanBtn)
	public void sendPlanBtn() {
		// A blank plan id means no items have been added yet, and "-1" marks a plan already sent;
		// both stop here with a toast.
		final String detailType = activity.getOrderDetailType();
		final String planId = activity.getOrderExtra();
		final String marketPrice = activity.getOrderItems();
		if (StringUtils.isBlank(planId)) {
			ToastMaster.showShortToast(context, "请添加"
					+ AppUtils.getInstance().getServiceTypeName(orderType)
					+ "项目");
			return;
		} else if (planId.equals("-1")) {
			ToastMaster.showShortToast(context, "该方案已发送");
			return;
		}
		// On confirm, a blank entry or one above the market price is rejected and the dialog stays
		// open; e.g. with market price 300, an entry of 350 is refused, while 280 or 300 is sent
		// and the dialog closes.
		CustomDialog dialog = new CustomDialog(context).init("市场价：￥"
				+ marketPrice, "请在下面输入优惠后总价",
				new CustomDialog.ButtonClickListener() {

					@Override
					public void onButtonClick(CustomDialog dialog, int which) {
						switch (which) {
						case 1:
							String price = dialog.getEditText().getText().toString();
							if (StringUtils.isBlank(price)) {
								ToastMaster.showShortToast(context, "请输入优惠价!");
							} else if (Double.parseDouble(price) > Double
									.parseDouble(marketPrice)) {
								ToastMaster.showShortToast(context, "优惠价不能大于市场总价!");
							} else {
								sendPlanWithDiscount(detailType, planId, price);
								dialog.dismiss();
							}
							break;
						case 0:
							dialog.dismiss();
							break;
						}
					}
				}, context.getResources().getString(R.string.cancel),
				context.getResources().getString(R.string.ensure)).setTitleGravity(3);
		dialog.setMessageGravity(3);
		// The dialog's edit field is shown here, so getEditText in the listener has an input to
		// read.
		dialog.setTextColor(context.getResources().getColor(R.color.grayText)).showEditText()
				.setInputType(2).setMaxLength(9).setSingleLine(true);
		
		dialog.show();
	}

	public void sendPlanWithDiscount(final String detailType,
			final String planId, final String price) {
		final ProgressWait wait = ProgressWait.show(context);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Result "1" toasts success and posts SendPlanSuccessEvent; a blank result shows
				// sendFailed; any other text is shown as the server's message.
				final String result = ApiClient.getInstance().submitWorkTimes(
						detailType, planId, price);
				handler.post(new Runnable() {

					@Override
					public void run() {
						wait.dismiss();
						if ("1".equals(result)) {
							ToastMaster.showShortToast(context, context
									.getResources().getString(R.string.sendSuccess));
							EventBus.getDefault().post(new SendPlanSuccessEvent());
						} else if (StringUtils.isBlank(result)) {
							ToastMaster.showShortToast(context, context
									.getResources().getString(R.string.sendFailed));
						} else {
							ToastMaster.showShortToast(context, result);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * This and the following click handlers each delegate one call to the activity; the bar keeps
	 * no state of its own for them.
	 */
	@OnClick(R.id.cancelRobBtn)
	public void cancelRob() {
		activity.resetOrderItems();
	}

	@OnClick(R.id.pickUpCarBtn)
	public void pickUpCarBtn() {
		activity.clearSelection();
	}
	
	@OnClick(R.id.startWorkBtn)
	public void startWorkBtn() {
		activity.refreshGoodsList();
	}
	
	@OnClick(R.id.completeBtn)
	public void completeBtn() {
		activity.refreshMtList();
	}
	
	@OnClick(R.id.addBtn)
	public void addBtn(View v) {
		// The clicked view is redrawn before the activity hides its fix panel.
		v.invalidate();
		activity.hideFixPanel();
	}
	
	@OnClick(R.id.adviceBtn)
	public void adviceBtn() {
		activity.refreshFixList();
	}

	@OnClick(R.id.replyCommentBtn)
	public void replyCommentBtn() {
		activity.refreshAllLists();
	}

	public void setActivity(OrderDetailActivity activity) {
		this.activity = activity;
	}
	
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	/**
	 * Stores the type and relabels the start and complete buttons: "0" and "1" each get their own
	 * wording, any other value gets the generic service wording; views must already be injected.
	 */
	public void setOrderType(String orderType) {
		this.orderType = orderType;
		if(orderType.equals("0")){
			mStartWorkBtn.setText("开始保养");
			mCompleteBtn.setText("保养完成");
		}else if(orderType.equals("1")){
			mStartWorkBtn.setText("开始维修");
			mCompleteBtn.setText("维修完成");
		}else{
			mStartWorkBtn.setText("开始服务");
			mCompleteBtn.setText("服务完成");
		}
	}

	/**
	 * Shows the total with a yuan sign prefixed and the text otherwise unchanged.
	 */
	public void setAllPrice(String price) {
		mAllPriceTV.setText("￥"+price);
	}
	
	/**
	 * Unlike setAllPrice, the value goes through AppUtils.formatPrice before the yuan sign is
	 * added.
	 */
	public void setYxPrice(String price) {
		mYxPriceTV.setText("￥"+AppUtils.getInstance().formatPrice(price));
	}
}
