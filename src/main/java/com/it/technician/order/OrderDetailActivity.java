/*
 * Shows one order's detail in a pinned-header list run by OrderDetailAdapter, with most public
 * methods forwarding to that adapter or to the status and bottom layouts. The order id comes from
 * the launching intent, and the adapter reloads by that id whenever one of the success events
 * arrives. Four overlays share the screen: a right drawer that holds either a goods list or an Mt
 * project list, a sliding fix-project panel, a text input panel with a click-catching layer behind
 * it, and an add panel. Shared state such as fromWhich, orderType, selectedFixIndex and the
 * pending input code and type links these calls together. onCreate must inject the views before
 * initData, and initData must run before any panel method, because it creates the adapters and the
 * show/hide helpers.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.EditOrderSellActivityInfoBean;
import com.it.technician.bean.FixSecondItemBean;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.event.ChooseFRClickEvent;
import com.it.technician.event.EditOptionSuccessEvent;
import com.it.technician.event.PickUpCarSuccessEvent;
import com.it.technician.event.RefreshOrderDetailEvent;
import com.it.technician.event.ReplyCommentSuccessEvent;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.event.SendPlanSuccessEvent;
import com.it.technician.event.StartWorkSuccessEvent;
import com.it.technician.event.SubmitProgressSuccessEvent;
import com.it.technician.order.adapter.FixProjectListAdapter;
import com.it.technician.order.adapter.GoodsListAdapter;
import com.it.technician.order.adapter.MtProjectListAdapter;
import com.it.technician.order.adapter.OrderDetailAdapter;
import com.it.technician.order.views.OrderBottomLayout;
import com.it.technician.order.views.OrderStatusLayout;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.DensityUtil;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.ShowHideHelperW;
import com.it.technician.utils.SoftKeyboardUtil;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.RightSlideView;
import com.plistview.PinnedHeaderListView;

import java.util.List;
import java.util.Set;

import uk.co.senab.photoview.PhotoView;

public class OrderDetailActivity extends BaseScanActivity{

	@InjectView(R.id.contentLayout)View mContentLayout;
	@InjectView(R.id.statusLayout)OrderStatusLayout mStatusLayout;
	@InjectView(R.id.bottomLayout)OrderBottomLayout mBottomLayout;
	
	@InjectView(R.id.listView)PinnedHeaderListView mListView;
	
	@InjectView(R.id.drawerLayout)DrawerLayout mDrawerLayout;
	@InjectView(R.id.rightLayout)FrameLayout mRightLayout;
	
	@InjectView(R.id.goodsInputET)EditText mGoodsInputET;
	@InjectView(R.id.goodsEnsureBtn)View mGoodsEnsureBtn;
	@InjectView(R.id.goodsListView) ListView mGoodsListView;
	@InjectView(R.id.mtProjectListView) ListView mMtProjectListView;
	
	@InjectView(R.id.fixRightView) RightSlideView mFixRightView;
	@InjectView(R.id.fixRightLinearLayout) View mFixRightLinearLayout;
	@InjectView(R.id.fixProjectNameTV) TextView mFixProjectNameTV;
	@InjectView(R.id.fixProjectListView) ListView mFixProjectListView;
	
	@InjectView(R.id.clickLayout)View mClickLayout;
	@InjectView(R.id.inputLayout)View mInputLayout;
	@InjectView(R.id.inputET)EditText mInputET;
	@InjectView(R.id.addLayout)View mAddLayout;
	
	OrderDetailAdapter detailAdapter;
	private String orderId;
	private String fromWhich;
	private String orderType;
	private String userId;
	
	/**
	 * Starts at -1, meaning no fix group has been chosen yet; showFixProjects compares each new
	 * index against it to decide whether a tap closes the panel.
	 */
	int selectedFixIndex = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
        // Injection needs the layout already inflated by setContentView, and initData needs the
        // injected fields, so this order cannot change.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.orderDetail));
        initData();
	}
	//初始化
	public void initData(){
		orderId = getIntent().getStringExtra("orderId");
		fromWhich = getIntent().getStringExtra("fromWhich");
		detailAdapter = new OrderDetailAdapter(this, mListView);
		mListView.setPinHeaders(false);
		mListView.setAdapter(detailAdapter);
		detailAdapter.loadOrderDetail(orderId);
		mBottomLayout.setOrderId(orderId);
		mBottomLayout.setActivity(this);
		// The helpers are created after this, so the fix and add panels work only once initData
		// has returned.
		setupRightPanels(); //右拉面板
		
		addPanelHelper = new ShowHideHelper(mAddLayout);
		fixPanelHelper = new ShowHideHelperW(mFixRightView);
	}
	//有来源状态时优先显示来源状态
	public void updateStatus(String defaultStatus){
		// After a RobSuccessEvent sets fromWhich to "fromWaitEnsure", that value is shown whatever
		// defaultStatus is. After a RefreshOrderDetailEvent sets it to "", the blank check picks
		// defaultStatus.
		mStatusLayout.setCurrentStatus(StringUtils.isBlank(fromWhich)?defaultStatus:fromWhich);
	}
	public String getFromWhich()
	{
		return fromWhich;
	}
	//已完成订单的车主id
	public void setUserId(String userId){
		this.userId = userId;
	}
	public void setBottomButtons(String buttonStatus){
		mBottomLayout.setShowButtons(buttonStatus);
	}
	public void setOrderType(String orderType){
		this.orderType = orderType;
		mStatusLayout.setOrderType(orderType);
		mBottomLayout.setOrderType(orderType);
	}
	public void showContent(){
		mContentLayout.setVisibility(View.VISIBLE);
	}
	//接收事件
	public void onEventMainThread(RobSuccessEvent event){
		// Set before the reload, so the next updateStatus call shows this status in place of the
		// one it is passed.
		fromWhich = "fromWaitEnsure";
		detailAdapter.loadOrderDetail(orderId);
	}
	
	public void addProjectItem(ProjectItemBean projectItem){
		detailAdapter.addProjectItem(projectItem);
	}
	
	public void removeProjectItem(ProjectItemBean projectItem){
		detailAdapter.removeProjectItem(projectItem);
	}
	
	public void updateAllPrice(String allPrice){
		mBottomLayout.setAllPrice(allPrice);
	}
	public void updateYxPrice(String yxPrice){
		mBottomLayout.setYxPrice(yxPrice);
	}
	/**
	 * Returns the adapter's computeTotalPrice string.
	 */
	public String getOrderItems(){
		return detailAdapter.computeTotalPrice();
	}
	public EditOrderSellActivityInfoBean getSellInfo(){
		return detailAdapter.getEditOrderInfo();
	}
	
	
	private void setupRightPanels(){
		// Both panels are as wide as the screen minus what dip2px returns for 80. On a
		// 1080-pixel-wide screen where that is 240, each panel is 840 pixels wide.
		mRightLayout.getLayoutParams().width=getResources().getDisplayMetrics().widthPixels-DensityUtil.dip2px(this, 80);
		mFixRightLinearLayout.getLayoutParams().width=getResources().getDisplayMetrics().widthPixels-DensityUtil.dip2px(this, 80);
		
		goodsAdapter = new GoodsListAdapter(this);
		mGoodsListView.setAdapter(goodsAdapter);
		goodsAdapter.setSelectListener(new GoodsListAdapter.SelectGoodListener() {
			@Override
			public void onGoodSelected(int position, String goodId, String goodName) {
				// Picking a good closes the drawer first, then writes the good's id and name into
				// the detail adapter at the chosen position.
				mDrawerLayout.closeDrawer(mRightLayout);
				detailAdapter.setOptionGoods(position, goodId, goodName);
			}
		});
		mGoodsEnsureBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String goodsName = mGoodsInputET.getText().toString();
				// Blank input does nothing, and the drawer stays open.
				if(!StringUtils.isBlank(goodsName))
				{
					// Which list is visible decides the mode. If showGoodsList opened the drawer,
					// the typed name replaces the good at the goods adapter's current position,
					// with an empty id. If showMtProjectSelection opened it, the name becomes a
					// new project item with id "0".
					if(mGoodsListView.getVisibility()==View.VISIBLE){
						detailAdapter.setOptionGoods(goodsAdapter.getPosition(), "", goodsName);
					}else{
						ProjectItemBean project = new ProjectItemBean();
						project.setItemId("0");
						project.setItemName(goodsName);
						addProjectItem(project);
					}
					// Clears the field so the next opening starts empty, then closes the drawer
					// and hides the keyboard.
					mGoodsInputET.setText("");
					mDrawerLayout.closeDrawer(mRightLayout); 
					SoftKeyboardUtil.hideSoftKeyboard(mGoodsInputET, OrderDetailActivity.this);
				}
			}
		});
		
		mtProjectAdapter = new MtProjectListAdapter(this);
		mMtProjectListView.setAdapter(mtProjectAdapter);
		// Checking or unchecking an Mt project adds it to, or removes it from, the detail adapter
		// straight away.
		mtProjectAdapter.setCheckListener(new MtProjectListAdapter.CheckListener() {
			@Override
			public void onItemUnchecked(ProjectItemBean item) {
				removeProjectItem(item);
			}
			
			@Override
			public void onItemChecked(ProjectItemBean item) {
				addProjectItem(item);
			}
		});
		
		fixProjectAdapter = new FixProjectListAdapter(this);
		mFixProjectListView.setAdapter(fixProjectAdapter);
		fixProjectAdapter.setItemClickListener(new FixProjectListAdapter.ClickItemListener() {
			@Override
			public void onItemClick(FixSecondItemBean item) {
				addFixItem(item);
			}
		});
	}
	
	GoodsListAdapter goodsAdapter;
	private MtProjectListAdapter mtProjectAdapter;
	public void showGoodsList(String keyword,int mtSign){
		// The goods list is made visible here, so the ensure button's visibility check treats
		// typed text as a goods name.
		mGoodsListView.setVisibility(View.VISIBLE);
		mMtProjectListView.setVisibility(View.GONE);
		mDrawerLayout.openDrawer(mRightLayout);
		goodsAdapter.loadGoods(keyword,mtSign);
	}
	
	public void showMtProjects(List<ProjectItemBean> mtProjects){
		// Only caches the items; it does not open the drawer.
		mtProjectAdapter.setCachedItems(mtProjects);
	}
	
	public void showMtProjectSelection(Set<String> bothIds,String keyword){
		mGoodsListView.setVisibility(View.GONE);
		mMtProjectListView.setVisibility(View.VISIBLE);
		mDrawerLayout.openDrawer(mRightLayout);
		mtProjectAdapter.loadProjects(bothIds,keyword);
	}
	private ShowHideHelperW fixPanelHelper;
	private FixProjectListAdapter fixProjectAdapter;
	/**
	 * Three cases. If the panel is hidden, it opens and shows text1 and fixs. If it is open on the
	 * same index, it closes and its content is left alone. If it is open on another index, it
	 * stays open and its content is replaced. For example, tapping group 2 opens it, tapping 2
	 * again closes it, and tapping 3 while it shows 2 switches to 3.
	 */
	public void showFixProjects(String text1,List<FixSecondItemBean> fixs,int index){
		boolean animate=true;
		if(!fixPanelHelper.isVisible()){
			fixPanelHelper.toggle();
		}else{
			if(selectedFixIndex==index){
				animate=false;
				fixPanelHelper.toggle();
			}
		}
		// Recorded in every case, including when the panel closes.
		this.selectedFixIndex = index;
		if(animate){
			mFixProjectNameTV.setText(text1);
			fixProjectAdapter.setItems(fixs);
		}
	}
	public void addFixItem(FixSecondItemBean item){
		// Toggles the fix panel, which closes it when it is open, as it is after a tap in its
		// list; then the item goes to the adapter.
		fixPanelHelper.toggle();
		detailAdapter.addFixItem(item);
	}
	private int inputRequestCode;
	private int inputType;
	public void showInputPanel(String defaultValue,int requestCode,int inputType,String  hint){
		// Kept until onInputEnsure, which uses both to route the typed text.
		this.inputRequestCode = requestCode;
		this.inputType = inputType;
		mInputLayout.setVisibility(View.VISIBLE);
		showClickLayer();
		// A null default becomes "" so that setText and the length used for the cursor both work.
		if(null==defaultValue){
			defaultValue = "";
		}
		// Types 1, 2, 5 and 6 take digits only, up to 9 characters. Every other type takes plain
		// text of any length.
		if(inputType==1
				||inputType==2
				||inputType==5
				||inputType==6){
			mInputET.setInputType(InputType.TYPE_CLASS_NUMBER);
			mInputET.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
		}else{
			mInputET.setInputType(InputType.TYPE_CLASS_TEXT);
			mInputET.setFilters(new InputFilter[0]);
		}
		// The hint is set only when there is no default text to show.
		if(StringUtils.isBlank(defaultValue)){
			mInputET.setHint(hint);
		}
		mInputET.setText(defaultValue);
		// Puts the cursor after the default text, then focuses the field and raises the keyboard.
		mInputET.setSelection(defaultValue.length());
		mInputET.setFocusable(true);
		mInputET.setFocusableInTouchMode(true);
		mInputET.requestFocus();
		SoftKeyboardUtil.showSoftKeyboard(mInputET, this);
	}
	
	public void hideInputPanel(){
		// The keyboard is hidden while the field is still visible, then the panel and the click
		// layer are removed.
		SoftKeyboardUtil.hideSoftKeyboard(mInputET, this);
		mInputLayout.setVisibility(View.GONE);
		hideClickLayer();
	}
	@OnClick(R.id.ensureBtn)
	public void onInputEnsure(){
		// The panel is hidden first, but the field's text is read afterwards, which works because
		// hiding does not clear it.
		hideInputPanel();
		String inputText = mInputET.getText().toString();
		// 非主服务类型订单中，类型3单独写入
		if(AppUtils.getInstance().isPrimaryServiceType(orderType)){
			detailAdapter.updateOptionPrice(inputRequestCode,inputType,inputText);
		}else {
			if(inputType == 3){
				detailAdapter.setFixText2(inputText);
			}else{
				detailAdapter.updateOptionPrice(inputRequestCode,inputType,inputText);
			}
		}
	}
	private ShowHideHelper addPanelHelper;
	@OnClick(R.id.addPlanBtn)
	public void onAddPlanClick(){
		// An orderType of "99" shows a toast and leaves the add panel unchanged; any other value
		// opens the edit option.
		if(orderType.equals("99")){
			ToastMaster.showShortToast(this,"活动订单不能修改项目!");
		}else{
			addPanelHelper.toggle();
			detailAdapter.openEditOption();
		}
	}
	@OnClick(R.id.addPicTextBtn)
	public void onAddPicTextClick(){
		// Toggles the add panel and opens the adapter's submit-progress flow.
		addPanelHelper.toggle();
		detailAdapter.openSubmitProgress();
	}
	public void hideFixPanel(){
		// Toggles addPanelHelper, not fixPanelHelper.
		addPanelHelper.toggle();
	}
	@OnClick(R.id.clickLayout)
	public void onBlankAreaClick(){
		hideInputPanel();
	}
	public void showClickLayer(){
		mClickLayout.setVisibility(View.VISIBLE);
	}
	public void hideClickLayer(){
		mClickLayout.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // Only the first down event of a back press is handled, and true consumes it. Repeats and
        // all other keys go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN  
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK  
                && event.getRepeatCount() == 0) { 
        	// Back closes the topmost layer first: the photo preview, then the right drawer when
        	// mDrawerLayout.isDrawerOpen(8388613) holds, then the fix panel. Only when none of these applies
        	// does it finish the activity.
        	if(mPhotoPager!=null&&mPhotoPager.getVisibility()==View.VISIBLE){
        		// The PhotoView for the pager's current page is taken from mPhotoViews, keyed by
        		// that page index, and hidden together with it.
        		int currentPos = mPhotoPager.getCurrentItem();
            	hidePhotoPreview((PhotoView)mPhotoViews.get(Integer.valueOf(currentPos)),currentPos);
        	}else if(mDrawerLayout.isDrawerOpen(8388613)){
        		mDrawerLayout.closeDrawer(mRightLayout);
        	}else if(fixPanelHelper.isVisible()){
        		fixPanelHelper.toggle();
        	}else{
        		finish();
        	}
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }  
	public String getOrderDetailType(){
		// Returns the adapter's service id, which setOrderRemark overwrites.
		return detailAdapter.getServiceId();
	}
	public void setOrderRemark(String remark){
		detailAdapter.setServiceId(remark);
	}
	public String getOrderExtra(){
		// Returns the JSON the adapter builds for sending a plan.
		return detailAdapter.buildSendPlanJson();
	}

	/**
	 * This method and the five after it each forward to one adapter action, in order: the
	 * cancel-rob dialog, pick-up-car, start-work, complete-progress, advice-progress and
	 * comment-detail.
	 */
	public void resetOrderItems(){
		detailAdapter.showCancelRobDialog();
	}

	public void clearSelection() {
		detailAdapter.openPickUpCar();
	}

	public void refreshGoodsList() {
		detailAdapter.openStartWork();
	}

	public void refreshMtList() {
		detailAdapter.openCompleteProgress();
	}

	public void refreshFixList() {
		detailAdapter.openAdviceProgress();
	}

	public void refreshAllLists() {
		detailAdapter.openCommentDetail();
	}
	
	/**
	 * Each of these six success events reloads the detail and leaves fromWhich as it is.
	 */
	public void onEventMainThread(SendPlanSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	public void onEventMainThread(PickUpCarSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	public void onEventMainThread(StartWorkSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	public void onEventMainThread(SubmitProgressSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	public void onEventMainThread(EditOptionSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	public void onEventMainThread(ReplyCommentSuccessEvent event){
		detailAdapter.loadOrderDetail(orderId);
	}
	
	public void onEventMainThread(RefreshOrderDetailEvent event){
		// Only an event for this activity's order triggers a reload. Clearing fromWhich makes
		// updateStatus fall back to the status it is given.
		if(event.getOrderId().equals(orderId))
		{
			fromWhich = "";
			detailAdapter.loadOrderDetail(orderId);
		}
	}
	
	public void onEventMainThread(ChooseFRClickEvent event){
		// Hands the event's list to the adapter's facial-services chooser.
		detailAdapter.openFacialServicesChooser(event.getList());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared RecordUtils instance after the superclass teardown.
		RecordUtils.getInstance().release();
	};
	//分享


	public void shareOrder(String fxUserId) {
		// Builds the link from Constants.siteUrl. For example, orderId "A1" and fxUserId "7" give
		// siteUrl + "index.php?s=order&orderId=A1&fxuserId=7".
		share(Constants.siteUrl + "index.php?s=order&orderId="+orderId+"&fxuserId="+fxUserId,
				getResources().getString(R.string.yiXiuOderDeatailShareTitle),
				getResources().getString(R.string.yiXiuOderDeatailShareContent),
				R.drawable.ic_share_order
				);
	}

}
