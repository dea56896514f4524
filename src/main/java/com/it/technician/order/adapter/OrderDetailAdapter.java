/*
 * Drives the pinned-header list on the order detail screen. Each OrderDetailBean in sections
 * becomes one header, and its OrderDetailItemBean entries become the rows under it; the type
 * number stored on each bean picks the layout and the inner holder that binds it. Taps are handed
 * to listener objects, to methods on the owning activity, or to new activities that carry orderId
 * and orderType. Section 1 holds the plan options: adding, removing and editing them changes its
 * list, keeps its plan count equal to the list size and refreshes the list. That list also feeds
 * the total price and the JSON plan, which is compared against sentOptions and removedItems.
 * loadOrderDetail fetches on a new thread, and most public methods index sections 1 and 2
 * directly, so they assume the sections are already loaded.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.CommentBean;
import com.it.technician.bean.CommentInfoBean;
import com.it.technician.bean.EditOrderSellActivityInfoBean;
import com.it.technician.bean.FixItemBean;
import com.it.technician.bean.FixListBean;
import com.it.technician.bean.FixSecondItemBean;
import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.ProjectListBean;
import com.it.technician.bean.QuotationBean;
import com.it.technician.bean.SendPlanItemBean;
import com.it.technician.fr.FacialServicesChooseItemActivity;
import com.it.technician.fr.adapter.FacialChooseListAdapter;
import com.it.technician.order.CommentDetailActivity;
import com.it.technician.order.EditOptionActivity;
import com.it.technician.order.OrderDetailActivity;
import com.it.technician.order.PickUpCarActivity;
import com.it.technician.order.StartWorkActivity;
import com.it.technician.order.SubmitProgressActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.it.technician.views.SquareCenterImageView;
import com.it.technician.views.Voice4Layout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.PinnedHeaderListView;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderDetailAdapter extends SectionedBaseAdapter {

    /**
     * Row type numbers stored in OrderDetailItemBean.item_type. addProjectItem and addOption give
     * new plan rows TYPE_OPTION (1), which getItemView binds with ViewHolder_item_choose_option.
     */
    public static final int TYPE_OPTION = 1;
    public static final int TYPE_ALL_OPTION = 2;
    public static final int TYPE_TRACE = 3;
    public static final int TYPE_PAY = 4;
    public static final int TYPE_COMMENT = 5;
    public static final int TYPE_MAINTENANCE = 6;
    /**
     * Stored by loadOrderDetail and put as the "orderId" extra into every intent that the open*
     * methods start.
     */
    String orderId;
    /**
     * List position is the section index. Section 1 holds the editable plan options, and the first
     * row of section 2 carries the fix text and item id.
     */
    List<OrderDetailBean> sections = new ArrayList<>();
    /**
     * The same object as context, cast once. Building the adapter with any other kind of Context
     * throws ClassCastException.
     */
    OrderDetailActivity activity;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the adapter.
     */
    Handler handler = new Handler();
    /**
     * Passed to CommentDetailActivity. It starts at 1, and nothing in this class changes it.
     */
    int selectWhich = 1;
    /**
     * Compared with "2" in openFacialServicesChooser and with "99" in plan rows. Because equals is
     * called on it, it must be non-null before those rows bind.
     */
    String orderType;
    /**
     * Sent to EditOptionActivity as the "quotationInfo" extra.
     */
    QuotationBean quotation;
    private PinnedHeaderListView listView;
    EditOrderSellActivityInfoBean editOrderInfo;
    CommentBean comment;
    ProjectListBean projectList;
    FixListBean fixList;
    /**
     * When true, plan option rows turn off their four tap targets and hide the arrow.
     */
    boolean readOnly;
    /**
     * Controls whether the order info row shows the chat and phone buttons.
     */
    boolean showContact;

    /**
     * The list view is kept only so the scroll helpers can call smoothScrollToPosition on it.
     */
    public OrderDetailAdapter(Context context, PinnedHeaderListView listView) {
        this.context = context;
        this.activity = (OrderDetailActivity) context;
        this.listView = listView;
    }

    /**
     * Used to inflate layouts, read resources and start activities.
     */
    Context context;

    @Override
    public int getSectionHeaderViewTypeCount() {
        // Header layouts exist for section_type 0 to 5, matching the six cases in getSectionView.
        return 6;
    }

    @Override
    public int getItemViewTypeCount() {
        // Must be larger than every item_type value that reaches the list. getItemView inflates
        // layouts only for 0, 1, 3, 4 and 5.
        return 7;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // Taken directly from the bean, with no mapping. A value outside 0 to 5 has no matching
        // case in getSectionView.
        return sections.get(section).getSection_type();
    }

    @Override
    public int getCountForSection(int section) {
        // Row count is the live size of the section's item list, so changes to that list appear
        // after notifyDataSetChanged.
        return sections.get(section).getItemList().size();
    }

    @Override
    public int getItemViewType(int section, int item) {
        return sections.get(section).getItemList().get(item).getItem_type();
    }

    @Override
    public OrderDetailItemBean getItem(int section, int item) {
        return sections.get(section).getItemList().get(item);
    }

    @Override
    public long getItemId(int section, int item) {
        // Every row reports id 0, so no row can be told apart by id.
        return 0;
    }

    @Override
    public View getSectionView(int position, View convertView, ViewGroup parent) {
        // A fresh header view gets its holder stored as the tag. A recycled view reuses the holder
        // from its tag, so the view handed back must have been built for the same header type.
        int section_type = getSectionHeaderViewType(position);
        BaseViewHolder holder = null;
        if (convertView == null) {
            switch (section_type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_order_info, parent, false);
                    holder = new ViewHolder_section_orderInfo(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_choose_option, parent, false);
                    holder = new ViewHolder_section_choose_option(convertView);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_all_option, parent, false);
                    holder = new ViewHolder_section_all_option(convertView);
                    convertView.setTag(holder);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_trace, parent, false);
                    holder = new ViewHolder_section_trace(convertView);
                    convertView.setTag(holder);
                    break;
                case 4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_pay, parent, false);
                    holder = new ViewHolder_section_pay(convertView);
                    convertView.setTag(holder);
                    break;
                case 5:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_comment, parent, false);
                    holder = new ViewHolder_section_comment(convertView);
                    convertView.setTag(holder);
                    break;
            }

        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Headers bind with item -1 because header holders read only the section bean.
        holder.bind(position, -1);

        return convertView;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        // Picks the row layout from item_type. It follows the same pattern as the header case: a
        // new holder goes into the view's tag, and a recycled view reuses the holder it carries.
        int item_type = getItemViewType(section, position);
        BaseViewHolder holder = null;
        if (convertView == null) {
            switch (item_type) {
                case 0:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_order_info, parent, false);
                    holder = new ViewHolder_item_orderInfo(convertView);
                    convertView.setTag(holder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_choose_option, parent, false);
                    holder = new ViewHolder_item_choose_option(convertView);
                    convertView.setTag(holder);
                    break;
                case 3:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_all_option_fix, parent, false);
                    holder = new ViewHolder_item_all_option_fix(convertView);
                    convertView.setTag(holder);
                    break;
                case 4:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_all_option_fix2, parent, false);
                    holder = new ViewHolder_item_all_option_fix2(convertView);
                    convertView.setTag(holder);
                    break;
                case 5:
                    convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_trace1, parent, false);
                    holder = new ViewHolder_item_trace1(convertView);
                    convertView.setTag(holder);
                    break;
            }

        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        // Each row holder reads its bean again from sections using these indices, so it always
        // binds the current data.
        holder.bind(section, position);

        return convertView;
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_orderInfo implements BaseViewHolder {
        @InjectView(R.id.orderNo)TextView mOrderNoTV;

        public ViewHolder_section_orderInfo(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
            OrderDetailBean bean = sections.get(section);
            // The order number is shown after a string resource prefix.
            mOrderNoTV.setText(context.getResources().getString(R.string.orderNo_) + bean.getOrderNo());
        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_choose_option implements BaseViewHolder {
        @InjectView(R.id.tv1)
        TextView mTv1;
        @InjectView(R.id.countTV)
        TextView mCountTV;

        public ViewHolder_section_choose_option(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
            OrderDetailBean bean = sections.get(section);
            // Shows the stored plan count rather than the list size. The add and remove methods
            // keep the two equal for section 1.
            mCountTV.setText(bean.getPlanCount() + "");
        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_all_option implements BaseViewHolder {
        @InjectView(R.id.layout)View mLayout;
        @InjectView(R.id.tv1)TextView mTv1;
        @InjectView(R.id.countTV)TextView mCountTV;
        @InjectView(R.id.arrow)View arrow;
        @InjectView(R.id.tv2)TextView mTv2;

        public ViewHolder_section_all_option(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
            // For primary service types the header becomes a tappable summary with a count, a
            // second label and an arrow.
            if (AppUtils.getInstance().isPrimaryServiceType(orderType)) {
                mCountTV.setVisibility(View.VISIBLE);
                mTv2.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.VISIBLE);
                // The title joins fixed text with the service type name that AppUtils returns for
                // the adapter's orderType.
                mTv1.setText("可选的" + AppUtils.getInstance().getServiceTypeName(orderType) + "项目");
                mCountTV.setText(sections.get(section).getPlanCount() + "");
                mLayout.setBackgroundResource(R.drawable.btn_bg_white_gray);
                mLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the project drawer with the options of section 1 as they stand
                        // when tapped.
                        new OrderDetailAdapter$ViewHolder_section_all_option$1(OrderDetailAdapter.this).onClick(v);
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the header's layout the same size for every
                // order type.
                mCountTV.setVisibility(View.INVISIBLE);
                mTv2.setVisibility(View.INVISIBLE);
                arrow.setVisibility(View.INVISIBLE);
                mTv1.setText("可选的维修项目");
                mLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_trace implements BaseViewHolder {

        /**
         * The trace header has no data to bind, so bind is left empty.
         */
        public ViewHolder_section_trace(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_pay implements BaseViewHolder {
        @InjectView(R.id.hasPayTV)TextView mHasPayTV;
        @InjectView(R.id.payTimeTV)TextView mPayTimeTV;

        public ViewHolder_section_pay(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
            // Title and time come from the section bean as they are, with no formatting.
            OrderDetailBean bean = sections.get(section);
            mHasPayTV.setText(bean.getPay_tittle());
            mPayTimeTV.setText(bean.getPay_time());
        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_section_comment implements BaseViewHolder {
        @InjectView(R.id.goodBadIV)ImageView mGoodBadIV;
        @InjectView(R.id.goodBadTV)TextView mGoodBadTV;
        @InjectView(R.id.commentTV1)TextView mCommentTV1;
        @InjectView(R.id.picLayout1)LinearLayout mPicLayout1;
        @InjectView(R.id.commentLayout2)View mCommentLayout2;
        @InjectView(R.id.commentTV2)TextView mCommentTV2;
        @InjectView(R.id.picLayout2)LinearLayout mPicLayout2;
        @InjectView(R.id.commentLayout3)View mCommentLayout3;
        @InjectView(R.id.commentTV3)TextView mCommentTV3;

        public ViewHolder_section_comment(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
        	// Assumes the comment section bean carries a CommentBean with a non-null info object.
        	CommentInfoBean info = sections.get(section).getCommentBean().getInfo();

        	String grade = info.getGrade();
        	// Only grade "1" shows the positive icon, text and red color. Any other value,
        	// including an empty string, shows the negative state. A null grade throws.
        	if(grade.equals("1")){
        		mGoodBadIV.setImageResource(R.drawable.good1);
        		mGoodBadTV.setText(context.getResources().getString(R.string.youGood));
        		mGoodBadTV.setTextColor(context.getResources().getColor(R.color.redText));
        	}
        	else{
        		mGoodBadIV.setImageResource(R.drawable.bad1);
        		mGoodBadTV.setText(context.getResources().getString(R.string.unHappy));
        		mGoodBadTV.setTextColor(context.getResources().getColor(R.color.grayText));
        	}
        	
        	// The original comment time is used as the starting point of the follow-up label
        	// below.
        	String atTime = info.getAtTime();
        	
        	mCommentTV1.setText(info.getGradeText());
        	String pic1 = info.getGradeImgs();
        	if(!StringUtils.isBlank(pic1)){
        		mPicLayout1.setVisibility(View.VISIBLE);
        		// The first child of the picture layout is the row of image views that showImages
        		// fills.
        		showImages((LinearLayout)mPicLayout1.getChildAt(0), pic1);
        	}
        	else{
        		mPicLayout1.setVisibility(View.GONE);
        	}
        	
        	// 是否有正评追加信息
        	String repTime = info.getRepTime();
        	if(!StringUtils.isBlank(repTime)){
        		mCommentLayout2.setVisibility(View.VISIBLE);
        		
        		// The label puts the text from Utils.formatTimeUntil(atTime, repTime) in brackets
        		// ahead of the follow-up text. The pic1 variable is then reused for the follow-up
        		// images.
        		mCommentTV2.setText("[" + Utils.formatTimeUntil(atTime, repTime) + "追加]：" + info.getRepGradeText());
        		pic1 = info.getRepGradeImgs();
        		if(!StringUtils.isBlank(pic1)){
            		mPicLayout2.setVisibility(View.VISIBLE);
            		showImages((LinearLayout)mPicLayout2.getChildAt(0), pic1);
            	}
            	else{
            		mPicLayout2.setVisibility(View.GONE);
            	}
        	}
        	else{
        		mCommentLayout2.setVisibility(View.GONE);
        	}
        	
        	// 是否有回复信息
        	String explainTime = info.getExplainTime();
        	// The reply block appears only when a reply time exists. The reply text itself is not
        	// checked.
        	if(!StringUtils.isBlank(explainTime)){
        		mCommentLayout3.setVisibility(View.VISIBLE);
        		mCommentTV3.setText("[我的回复]：" + info.getExplainText());
        	}
        	else{
        		mCommentLayout3.setVisibility(View.GONE);
        	}
        }
    }
    
    @SuppressWarnings("unused")
	class ViewHolder_item_orderInfo implements BaseViewHolder {
        @InjectView(R.id.locationLayout)View mLocationLayout;
        @InjectView(R.id.voiceLayout)View mVoiceLayout;
        @InjectView(R.id.picLayout)View mPicLayout;
        @InjectView(R.id.addressTV)TextView mAddressTV;
        @InjectView(R.id.orderTypeTV)TextView mOrderTypeTV;
        @InjectView(R.id.timeTV)TextView mTimeTV;
        @InjectView(R.id.userNameTV)TextView mUserNameTV;
        @InjectView(R.id.headIV)ImageView mHeadIV;
        @InjectView(R.id.carNameTV)TextView mCarNameTV;
        @InjectView(R.id.kmTV)TextView mKmTV;
        @InjectView(R.id.contentTV)TextView mContentTV;
        @InjectView(R.id.imagesLayout)LinearLayout mImagesLayout;
        @InjectView(R.id.contactBtn)View mContactBtn;
        @InjectView(R.id.phoneBtn)View mPhoneBtn;
        @InjectView(R.id.recyclerView)RecyclerView mRecyclerView;
        @InjectView(R.id.voice4Layout)Voice4Layout mVoice4Layout;
        @InjectView(R.id.contactPhoneLayout)View mContactPhoneLayout;
        @InjectView(R.id.facialRefitLayout)View mFacialRefitLayout;

        /**
         * Created once by init and reused each time the holder binds.
         */
        FacialChooseListAdapter facialAdapter;
        OrderDetailAdapter adapter = OrderDetailAdapter.this;

        public ViewHolder_item_orderInfo(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Per-holder flag. Recycled views keep it true, so init does not build a second adapter.
         */
        boolean hasInit = false;

        /**
         * Builds the horizontal list and its adapter once per holder. Rebinding a recycled row
         * reuses them, and bind calls this before using facialAdapter.
         */
        public void init() {
            if (!hasInit) {
                hasInit = true;
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(manager);
                facialAdapter = new FacialChooseListAdapter(context);
                mRecyclerView.setAdapter(facialAdapter);
            }
        }

        /**
         * bind replaces this listener with its own setOnClickListener call whenever showContact is
         * true, because a view keeps only one click listener.
         */
        @OnClick(R.id.contactBtn)
        public void onContactClicked() {
        }

        @Override
        public void bind(int section, int item) {
            // Everything shown in this row comes from this single item bean.
            OrderDetailItemBean bean = sections.get(section).getItemList().get(item);
            final String userId = bean.getUserId();
            final String headUrl = bean.getUserHeadUrl();
            final String userName = bean.getUserName();
            // This local orderType comes from the row bean and hides the adapter's orderType field
            // for the rest of bind.
            String orderType = bean.getOrderType();
            String addTime = bean.getAddTime();

            String carName = bean.getCarName();
            String thirdCarName = bean.getCarThirdName();
            String km = bean.getKm();
            String appTime = bean.getAppTime();
            String content = bean.getContent();
            String voices = bean.getVoices();
            final String images = bean.getImages();
            String lon = bean.getLon();
            String la = bean.getLa();
            String address = bean.getAddress();
            String chatId = bean.getChatId();

            final String phoneNumber = bean.getPhoneNumber();
            // The head image path is appended to a fixed host prefix and loaded with the shared
            // head image options.
            ImageLoader.getInstance().displayImage("http://res.images.example/" + headUrl, mHeadIV, Constants.headImageOptions);
            // A blank user name falls back to the guest string resource.
            mUserNameTV.setText(!StringUtils.isBlank(userName) ? userName : context.getResources().getString(R.string.guest));
            mOrderTypeTV.setText(AppUtils.getServiceTypeName(orderType));
            mOrderTypeTV.setBackgroundResource(AppUtils.getOrderTypeBackground(orderType));
            // Mileage is shown only for order type "0". Other types keep its space but hide it. A
            // null orderType throws here.
            if (orderType.equals("0")) {
                mKmTV.setVisibility(View.VISIBLE);
            } else {
                mKmTV.setVisibility(View.INVISIBLE);
            }
            mTimeTV.setText("预约时间：" + Utils.formatDateWithHour(appTime));

            // If either car name is null, Java string concatenation inserts "null" for it.
            mCarNameTV.setText(carName + " " + thirdCarName);
            // The text is set even when the view is hidden, so a recycled row never shows mileage
            // left over from another order.
            if (!StringUtils.isBlank(km))
                mKmTV.setText(context.getResources().getString(R.string.runMiles_) + km + "km");
            else {
                mKmTV.setText("");
            }

            if (!StringUtils.isBlank(content)) {
                mContentTV.setVisibility(View.VISIBLE);
                mContentTV.setText(content);
            } else {
                mContentTV.setVisibility(View.GONE);
            }

            // The voice string is handed whole to Voice4Layout, which lays out the clips.
            if (!StringUtils.isBlank(voices)) {
                mVoiceLayout.setVisibility(View.VISIBLE);
                mVoice4Layout.setVisibility(View.VISIBLE);
                mVoice4Layout.setVoices(voices);
            } else {
                mVoiceLayout.setVisibility(View.GONE);
            }
            // Images are a comma-separated list, and showImages splits and assigns them.
            if (!StringUtils.isBlank(images)) {
                mPicLayout.setVisibility(View.VISIBLE);
                showImages(mImagesLayout, images);
            } else {
                mPicLayout.setVisibility(View.GONE);
            }

            // The location row depends only on the address. Longitude and latitude are copied into
            // final locals so the listener captures this row's values.
            if (!StringUtils.isBlank(address)) {
                mLocationLayout.setVisibility(View.VISIBLE);
                final String longitude = lon;
                final String latitude = la;
                mLocationLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new OrderDetailAdapter$ViewHolder_item_orderInfo$1(ViewHolder_item_orderInfo.this, longitude, latitude).onClick(v);
                    }
                });
                mAddressTV.setText(address);
            } else {
                mLocationLayout.setVisibility(View.GONE);
            }

            // The chat listener captures this bind's chatId, name and head URL. The phone listener
            // dials with the activity as the context.
            if (showContact) {
                mContactPhoneLayout.setVisibility(View.VISIBLE);
                mContactBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new OrderDetailAdapter$ViewHolder_item_orderInfo$2(ViewHolder_item_orderInfo.this, chatId, userName, headUrl).onClick(v);
                    }
                });

                mPhoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.callPhone(activity, phoneNumber);
                    }
                });
            } else {
                mContactPhoneLayout.setVisibility(View.GONE);
            }

            // 美容/改装支持
            init();
            // For beauty or refit orders, the chosen project items appear in the horizontal list,
            // and tapping the block opens the chooser with that same list.
            if (AppUtils.getInstance().isBeautyOrRefit(orderType)) {
                mFacialRefitLayout.setVisibility(View.VISIBLE);
                final ArrayList<ProjectItemBean> itemList = bean.getFrItemList();
                facialAdapter.setItems(itemList);
                mFacialRefitLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openFacialServicesChooser(itemList);
                    }
                });
            } else {
                mFacialRefitLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Uses the adapter's orderType: "2" opens the facial chooser, and any other value opens the
     * refit chooser. The current items go along as "alreadyChooseItemList".
     */
    public void openFacialServicesChooser(ArrayList<ProjectItemBean> itemList) {
        Intent intent = new Intent(context, FacialServicesChooseItemActivity.class);
        intent.putExtra("runToType", orderType.equals("2") ? "facial" : "refit");
        intent.putExtra("alreadyChooseItemList", itemList);
        context.startActivity(intent);
    }

    /**
     * Binds a checkable maintenance project row from the ProjectItemBean carried by the item.
     */
    @SuppressWarnings("unused")
	class ViewHolder_item_all_option_maintenance implements BaseViewHolder {
        @InjectView(R.id.checkBox)CheckBox mCheckBox;
        @InjectView(R.id.planTV)TextView mPlanTV;
        @InjectView(R.id.itemLayout)View mItemLayout;
        OrderDetailAdapter adapter = OrderDetailAdapter.this;

        public ViewHolder_item_all_option_maintenance(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(final int section, final int item) {
            ProjectItemBean projectItemBean = sections.get(section).getItemList().get(item).getProjectItemBean();
            // The checked state is captured at bind time, so the click listener reports the state
            // from the last bind, not the box's current state.
            final boolean checked = projectItemBean.isChecked();
            final String itemName = projectItemBean.getItemName();
            mPlanTV.setText(itemName);

            mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row only flips the box. setChecked does not fire the box's
                    // OnClickListener, so no action is sent from this path.
                    mCheckBox.setChecked(!mCheckBox.isChecked());
                }
            });

            mCheckBox.setChecked(checked);
            final ProjectItemBean finalProjectItemBean = projectItemBean;
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String action = "";
                    if (checked) {
                        action = "1";
                    } else {
                        action = "0";
                    }
                    // The listener receives the indices, the bind-time checked value and the
                    // project bean to act on.
                    new OrderDetailAdapter$ViewHolder_item_all_option_maintenance$2(ViewHolder_item_all_option_maintenance.this, section, item, checked, finalProjectItemBean).onClick(v);
                }
            });

        }
    }

    @SuppressWarnings("unused")
	class ViewHolder_item_all_option_fix implements BaseViewHolder {
        @InjectView(R.id.addIV)ImageView mAddIV;
        @InjectView(R.id.leftWheel)WheelVerticalView mLeftWheel;
        @InjectView(R.id.rightWheel)WheelVerticalView mRightWheel;
        @InjectView(R.id.fixTV)TextView mFixTV;
        OrderDetailAdapter adapter = OrderDetailAdapter.this;

        public ViewHolder_item_all_option_fix(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * Wheel adapters and their backing arrays for the two wheels. Nothing in bind sets them.
         */
        private ArrayWheelAdapter leftAdapter;
        private ArrayWheelAdapter rightAdapter;
        private String[] leftItems;
        private List<String[]> rightItems;

        @Override
        public void bind(final int section, final int item) {
            OrderDetailItemBean itemBean = sections.get(section).getItemList().get(item);
            itemBean.getFixBean();
            itemBean.getLeftArrayIndex();
            itemBean.getRightArrayIndex();
            // Shows the fix text that setFixText2 writes into the first row of section 2.
            mFixTV.setText(itemBean.getFixText());


            mFixTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FixTextClickListener receives the whole holder, so it can reach the wheels
                    // and fields.
                    new FixTextClickListener(ViewHolder_item_all_option_fix.this).onClick(v);
                }
            });

            mAddIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailItemBean clickedItemBean = sections.get(section).getItemList().get(item);
                    // The add listener receives the section and row indices, not the bean, and
                    // looks the row up again when it runs.
                    new OrderDetailAdapter$ViewHolder_item_all_option_fix$2(ViewHolder_item_all_option_fix.this, section, item).onClick(v);
                }
            });
        }

    }

    /**
     * Appends a type-1 option to section 1 with an empty goods name and no qInfoId, so
     * buildSendPlanJson sends it with action "0". Duplicate item ids are not checked.
     */
    public void addProjectItem(ProjectItemBean itemBean) {
        OrderDetailItemBean fixItemBean = new OrderDetailItemBean();
        fixItemBean.setItem_type(TYPE_OPTION);
        fixItemBean.setOption_id(itemBean.getItemId());
        fixItemBean.setOption_name(itemBean.getItemName());
        fixItemBean.setOption_goodsName("");
        List<OrderDetailItemBean> list = sections.get(1).getItemList();
        list.add(fixItemBean);
        // Keeps the header count equal to the list size, for example 3 to 4 after one add, before
        // the list is refreshed.
        sections.get(1).setPlanCount(sections.get(1).getItemList().size());
        notifyDataSetChanged();
    }

    /**
     * Does the same as addProjectItem, but takes the id and name directly. addFixItem uses it for
     * second-level fix items.
     */
    public void addOption(String id,String name){
        OrderDetailItemBean fixItemBean = new OrderDetailItemBean();
        fixItemBean.setItem_type(TYPE_OPTION);
        fixItemBean.setOption_id(id);
        fixItemBean.setOption_name(name);
        fixItemBean.setOption_goodsName("");
        List<OrderDetailItemBean> list = sections.get(1).getItemList();
        list.add(fixItemBean);
        sections.get(1).setPlanCount(sections.get(1).getItemList().size());
        notifyDataSetChanged();
    }

    /**
     * Removes only the first option whose id matches. An option never submitted has a blank
     * qInfoId and is simply dropped. A submitted option is also kept in removedItems so the next
     * plan sends it with action "2".
     */
    public void removeProjectItem(final ProjectItemBean projectItemBean) {
        final String id = projectItemBean.getItemId();
        final List<OrderDetailItemBean> list = sections.get(1).getItemList();
        loop:
        for (int i = 0; i < list.size(); i++) {
            final String tempId = list.get(i).getOption_id();
            // equals is called on the row's option id, so any section 1 row with a null id throws
            // here.
            if (tempId.equals(id)) {
                // 已提交过的项目记下，提交方案时作为删除项发送
                if (!StringUtils.isBlank(sections.get(1).getItemList().get(i).getOption_qInfoId()))
                    removedItems.add(sections.get(1).getItemList().get(i));
                sections.get(1).getItemList().remove(i);
                // Leaving right after the removal means the index shift caused by remove(i) never
                // matters.
                break loop;
            }
        }
        // The plan count shrinks to match, for example from 4 to 3.
        sections.get(1).setPlanCount(sections.get(1).getItemList().size());
        notifyDataSetChanged();
    }

    /**
     * The target position is the row counts of sections 0 and 1 plus one header per section in the
     * whole list. With rows 1 and 3 and six sections, it scrolls to flat position 1 + 3 + 6 = 10.
     */
    public void scrollToOptionEnd() {
        int allCount = 0;
        for (int i = 0; i < 2; i++) {
            allCount += getCountForSection(i);
        }
        allCount += sections.size();
        listView.smoothScrollToPosition(allCount);

    }

    @SuppressWarnings("unused")
	class ViewHolder_item_all_option_fix2 implements BaseViewHolder {

        @InjectView(R.id.fixProjectIV)ImageView fixProjectIV;
        @InjectView(R.id.fixProjectTV)TextView mFixProjectTV;
        @InjectView(R.id.layout)View mLayout;
        OrderDetailAdapter adapter = OrderDetailAdapter.this;

        public ViewHolder_item_all_option_fix2(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, final int item) {
            // Uses the FixItemBean of the row, with its icon, name and second-level list.
            FixItemBean fixItemBean = sections.get(section).getItemList().get(item).getFixItemBean();
            final String iconUrl = fixItemBean.getTypeIcon();
            final String name = fixItemBean.getName();
            final List<FixSecondItemBean> value = fixItemBean.getValue();

            ImageLoader.getInstance().displayImage("http://res.images.example/" + iconUrl, fixProjectIV, Constants.defaultGoodsOptions);
            mFixProjectTV.setText(name);

            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the project name, its second-level items and this row's position to
                    // the activity, which shows the fix projects.
                    activity.showFixProjects(name, value, item);
                }
            });
        }
    }

    /**
     * position indexes the section 1 list. Only the goods id and name change, so the total price
     * is not recomputed here.
     */
    public void setOptionGoods(int position, String goodsId, String goodsName) {
        List<OrderDetailItemBean> list = sections.get(1).getItemList();
        list.get(position).setOption_goodsId(goodsId);
        list.get(position).setOption_goodsName(goodsName);
        notifyDataSetChanged();

    }

    /**
     * The type code picks the field: 1 or 5 sets the goods price, 2 or 6 sets the labor price, and
     * 4 sets the goods name. Other codes change nothing but still refresh. For example,
     * updateOptionPrice(0, 6, "120") sets the first option's labor price to "120".
     */
    public void updateOptionPrice(int position, int type, String newData) {
        switch (type) {
            case 1:
            case 5:
                sections.get(1).getItemList().get(position).setOption_goodsPrice(newData);
                break;
            case 2:
            case 6:
                sections.get(1).getItemList().get(position).setOption_manPrice(newData);
                break;
            case 4:
                sections.get(1).getItemList().get(position).setOption_goodsName(newData);
                break;
        }
        notifyDataSetChanged();
        // Runs after every update, so the activity's total always follows section 1.
        refreshTotalPrice();
    }
    
    /**
     * Binds one plan option with its goods name and two prices. Each of the four tap targets hands
     * off with values captured when the row binds.
     */
    @SuppressWarnings("unused")
	class ViewHolder_item_choose_option implements BaseViewHolder {
        @InjectView(R.id.itemNameTV) TextView mItemNameTV;
        @InjectView(R.id.goodsNameLayout)View mGoodsNameLayout;
        @InjectView(R.id.goodsNameTV)TextView mGoodsNameTV;
        @InjectView(R.id.goodsPriceTV)TextView mGoodsPriceTV;
        @InjectView(R.id.manPriceTV)TextView mManPriceTV;
        @InjectView(R.id.chooseIV)ImageView mChooseIV;
        @InjectView(R.id.arrow)View arrow;
        OrderDetailAdapter adapter = OrderDetailAdapter.this;
        
        public ViewHolder_item_choose_option(View view) {
            ButterKnife.inject(this, view);
        }

        /**
         * bind replaces this listener with its own setOnClickListener on chooseIV.
         */
        @OnClick(R.id.chooseIV)
        public void onViewClicked() {
        }

        @Override
        public void bind(final int section, final int position) {
            final OrderDetailItemBean bean = sections.get(section).getItemList().get(position);
            final String itemId = bean.getOption_id();
            final String itemName = bean.getOption_name();
            final String goodsName = bean.getOption_goodsName();
            final String goodsPrice = bean.getOption_goodsPrice();
            final String manPrice = bean.getOption_manPrice();

            mItemNameTV.setText(itemName);
            // A blank goods name shows empty text.
            mGoodsNameTV.setText(StringUtils.isBlank(goodsName) ? "" : goodsName);
            // Both prices go through AppUtils.formatPrice before display.
            mGoodsPriceTV.setText(AppUtils.getInstance().formatPrice(goodsPrice));
            mManPriceTV.setText(AppUtils.getInstance().formatPrice(manPrice));

            // The choose listener gets the bean and both indices. The goods and price listeners
            // get the option id or the bind-time value, the position and the item name.
            mChooseIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrderDetailAdapter$ViewHolder_item_choose_option$1(ViewHolder_item_choose_option.this, bean, section, position).onClick(v);
                }
            });
            mGoodsNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrderDetailAdapter$ViewHolder_item_choose_option$2(ViewHolder_item_choose_option.this, itemId, position).onClick(v);
                }
            });
            mGoodsPriceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrderDetailAdapter$ViewHolder_item_choose_option$3(ViewHolder_item_choose_option.this, goodsPrice, position, itemName).onClick(v);
                }
            });
            mManPriceTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new OrderDetailAdapter$ViewHolder_item_choose_option$4(ViewHolder_item_choose_option.this, manPrice, position, itemName).onClick(v);
                }
            });

            // setOnClickListener above makes each view clickable again, so these calls must come
            // after it for the lock to hold when a row is rebound. Read-only mode or order type
            // "99" also hides the arrow and clears the tap backgrounds.
            if (readOnly || orderType.equals("99")) {
                mChooseIV.setClickable(false);
                mGoodsNameLayout.setClickable(false);
                mGoodsPriceTV.setClickable(false);
                mManPriceTV.setClickable(false);
                arrow.setVisibility(View.INVISIBLE);
                mGoodsNameLayout.setBackgroundDrawable(null);
                mGoodsPriceTV.setBackgroundDrawable(null);
                mManPriceTV.setBackgroundDrawable(null);
            } else {
                // In editable mode, the arrow shows only for primary service types.
                if (AppUtils.getInstance().isPrimaryServiceType(orderType)) {
                    arrow.setVisibility(View.VISIBLE);
                } else {
                    arrow.setVisibility(View.INVISIBLE);
                }
            }
        }

    }

    /**
     * Draws one step of the timeline: a connector from above, a point, title, text, images and
     * time, plus a connector going down.
     */
    @SuppressWarnings("unused")
	class ViewHolder_item_trace1 implements BaseViewHolder {
        @InjectView(R.id.bottomDotLine)View mBottomDotLine;
        @InjectView(R.id.bottomLine)View mBottomLine;
        @InjectView(R.id.carPoint)View mCarPoint;
        @InjectView(R.id.contentTV)TextView mContent;
        @InjectView(R.id.grayPoint)View mGrayPoint;
        @InjectView(R.id.imagesLayout)LinearLayout mImagesLayout;
        @InjectView(R.id.picLayout)View mPicLayout;
        @InjectView(R.id.timeTV)TextView mTimeTV;
        @InjectView(R.id.traceTV)TextView mTraceTV;
        @InjectView(R.id.verticalTopLine)View mVerticalTopLine;

        public ViewHolder_item_trace1(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, int item) {
            OrderDetailItemBean bean = sections.get(section).getItemList().get(item);
            mTraceTV.setText(bean.getTrace_title());
            String content = bean.getTrace_content();
            // Blank trace content hides the text view, so no blank gap is left.
            if (StringUtils.isBlank(content)) {
                mContent.setVisibility(View.GONE);
            } else {
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(content);
            }
            String images = bean.getTrace_images();
            if (!StringUtils.isBlank(images)) {
                mPicLayout.setVisibility(View.VISIBLE);
                showImages(mImagesLayout, images);
            } else {
                mPicLayout.setVisibility(View.GONE);
            }
            mTimeTV.setText(bean.getTrace_time());
            // The first step has no step above it, so its top connector is hidden but still takes
            // up space.
            if (item == 0) {
                mVerticalTopLine.setVisibility(View.INVISIBLE);
            } else {
                mVerticalTopLine.setVisibility(View.VISIBLE);
            }
            // 最后一条流程高亮显示
            if (item == sections.get(section).getItemList().size() - 1) {
                mCarPoint.setVisibility(View.VISIBLE);
                mGrayPoint.setVisibility(View.INVISIBLE);
                mTraceTV.setTextColor(context.getResources().getColor(R.color.redText));
                mBottomLine.setVisibility(View.VISIBLE);
                mBottomDotLine.setVisibility(View.INVISIBLE);
            } else {
                mCarPoint.setVisibility(View.INVISIBLE);
                mGrayPoint.setVisibility(View.VISIBLE);
                mTraceTV.setTextColor(context.getResources().getColor(R.color.grayText));
                mBottomLine.setVisibility(View.INVISIBLE);
                mBottomDotLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Assigns comma-separated URLs to the layout's children in order; every child must be a
     * SquareCenterImageView. With "a,b" and four children, children 0 and 1 load thumbnails and
     * children 2 and 3 are cleared. URLs beyond the child count are ignored. A blank string hides
     * the layout.
     */
    public void showImages(final LinearLayout layout, String images) {
        if (!StringUtils.isBlank(images)) {
            layout.setVisibility(View.VISIBLE);
            String urls[] = images.split(",");

            for (int i = 0; i < layout.getChildCount(); i++) {
                SquareCenterImageView imageView = (SquareCenterImageView) layout.getChildAt(i);

                if (i < urls.length) {
                    String url = urls[i];
                    // Thumbnails are requested at a quarter of the screen width, matching rows of
                    // four images.
                    AppUtils.getInstance().displayThumbnail(urls[i], imageView, (int) (MyApplication.screenWidth / 4f));
                    // Each view's tag holds its URL. ImageClickListener receives the whole layout and
                    // the tapped index.
                    imageView.setTag(url);
                    final int index = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ImageClickListener(OrderDetailAdapter.this, layout, index).onClick(v);
                        }
                    });
                } else {
                    // Clearing the bitmap and tag stops a recycled row from showing images from
                    // another order.
                    imageView.setImageBitmap(null);
                    imageView.setTag(null);
                }
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a qInfoId to the key for the values last sent: goods id, goods name, goods price and
     * labor price joined as one string. buildSendPlanJson compares against these keys to skip
     * options that have not changed.
     */
    HashMap<String, String> sentOptions = new HashMap<>();
    /**
     * Options removed after they were submitted. buildSendPlanJson sends each one with action "2".
     */
    List<OrderDetailItemBean> removedItems = new ArrayList<>();
    List<ProgressItemBean> progressItems = new ArrayList<>();

    /**
     * Pushes the sum of section 1 prices, as a formatted string, to the activity.
     */
    public void refreshTotalPrice() {
        activity.updateAllPrice(computeTotalPrice());
    }


    /**
     * Ids collapse in the set, so duplicate options count once.
     */
    public Set<String> getOptionIds() {
        List<OrderDetailItemBean> itemList = sections.get(1).getItemList();
        Set<String> set = new HashSet<>();
        for (OrderDetailItemBean item : itemList) {
            set.add(item.getOption_id());
        }
        return set;
    }

    /**
     * 生成待提交方案的JSON字符串（action 0：新增，1：修改，2：删除），
     * 有项目但无改动时返回"-1"
     */
    public String buildSendPlanJson() {
        // An option with a blank qInfoId is new. A submitted option is sent only when its qInfoId
        // is in sentOptions and its key differs; otherwise it is skipped. For example, new A,
        // unchanged B, repriced C and removed D give [A action "0", C action "1", D action "2"].
        List<OrderDetailItemBean> itemList = sections.get(1).getItemList();
        List<SendPlanItemBean> itemList2 = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            OrderDetailItemBean item = itemList.get(i);

            SendPlanItemBean sendPlan = new SendPlanItemBean();

            String qInfoId = item.getOption_qInfoId();
            if (StringUtils.isBlank(qInfoId)) {
                sendPlan.setAction("0");
            } else {
                String compareKey = item.getOption_goodsId() + item.getOption_goodsName() + item.getOption_goodsPrice()
                        + item.getOption_manPrice();
                if (sentOptions.containsKey(qInfoId)) {
                    String sentCompareKey = sentOptions.get(qInfoId);
                    if (sentCompareKey.equals(compareKey)) {
                        continue;
                    } else {
                        sendPlan.setAction("1");
                    }
                } else {
                    continue;
                }
            }
            copyOptionToPlan(sendPlan, item);

            itemList2.add(sendPlan);
        }

        for (int i = 0; i < removedItems.size(); i++) {
            OrderDetailItemBean item = removedItems.get(i);

            SendPlanItemBean sendPlan = new SendPlanItemBean();
            sendPlan.setAction("2");

            copyOptionToPlan(sendPlan, item);

            itemList2.add(sendPlan);
        }

        // The result is JSON when anything is listed, "-1" when section 1 has options but nothing
        // changed, and an empty string when there are no options and no removals.
        String jsonString = "";
        if (itemList2.size() > 0) {
            Gson gson = new Gson();
            jsonString = gson.toJson(itemList2);
        } else {
            if (itemList != null && itemList.size() > 0 && itemList2.size() == 0) {
                jsonString = "-1";
            }
        }

        return jsonString;
    }

    /**
     * The goods name is sent only when there is no goods id, meaning the name was typed in. When a
     * goods id is set, an empty name is sent.
     */
    public void copyOptionToPlan(SendPlanItemBean sendPlan, OrderDetailItemBean item) {
        sendPlan.setqInfoId(item.getOption_qInfoId());
        sendPlan.setItemId(item.getOption_id());
        sendPlan.setItemName(item.getOption_name());

        sendPlan.setGoodsId(item.getOption_goodsId());
        sendPlan.setGoodsName(StringUtils.isBlank(item.getOption_goodsId()) ? item.getOption_goodsName() : "");

        sendPlan.setGoodsPrice(item.getOption_goodsPrice());
        sendPlan.setManHourCost(item.getOption_manPrice());
    }

    /**
     * Adds both prices of every section 1 option. Blank values are skipped, and values that fail
     * to parse are logged and left out. Goods "12.5" and labor "30", plus goods "abc" and a blank
     * labor price, give "42.50".
     */
    public String computeTotalPrice() {
        List<OrderDetailItemBean> itemList = sections.get(1).getItemList();
        double allPrice = 0;
        for (int i = 0; i < itemList.size(); i++) {
            OrderDetailItemBean item = itemList.get(i);
            String goodsPriceString = item.getOption_goodsPrice();
            String manPriceString = item.getOption_manPrice();

            try {
                if (!StringUtils.isBlank(goodsPriceString))
                    allPrice += Double.parseDouble(goodsPriceString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!StringUtils.isBlank(manPriceString))
                    allPrice += Double.parseDouble(manPriceString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The pattern always shows two decimals. DecimalFormat built from a pattern uses the
        // default locale's symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String priceString = decimalFormat.format(allPrice);
        return priceString;
    }

    /**
     * addOption already updates the plan count and notifies the list.
     */
    public void addFixItem(FixSecondItemBean secondItemBean) {
        addOption(secondItemBean.getItemId(), secondItemBean.getItemName());
        notifyDataSetChanged();
    }

    /**
     * Needs at least one row in section 2. Setting new fix text also resets that row's item id to
     * "0".
     */
    public void setFixText2(String fixText) {
        OrderDetailItemBean fixItemBean = sections.get(2).getItemList().get(0);
        fixItemBean.setFixText(fixText);
        setFixItemId("0");
        notifyDataSetChanged();
    }

    public void setFixItemId(String itemId) {
        OrderDetailItemBean fixItemBean = sections.get(2).getItemList().get(0);
        fixItemBean.setItemId(itemId);
    }

    /**
     * Fetches on a new thread (LoadOrderTask) and rebuilds the sections on the handler's thread
     * (OrderDetailUpdateTask). orderId is stored first, so dialogs and intents opened before the
     * load ends already carry it.
     */
    public void loadOrderDetail(final String orderId) {
        // The progress dialog is shown and orderId is stored before the thread starts. The task
        // receives the dialog along with the id.
        final ProgressWait progressWait = ProgressWait.show(context);
        this.orderId = orderId;
        new Thread(new LoadOrderTask(this, orderId, progressWait)).start();
    }
    
    public EditOrderSellActivityInfoBean getEditOrderInfo() {
        return editOrderInfo;
    }

    /**
     * The target is every row in every section plus one header per section. Rows 1, 3, 0 and 4
     * across four sections give position 12.
     */
    public void scrollToBottom() {
        int count = 0;
        for (int i = 0; i < sections.size(); i++) {
            count += getCountForSection(i);
        }
        count += sections.size();

        listView.smoothScrollToPosition(count);

    }

    /**
     * Cancels only on confirm, through CancelRobDialogDelegate, with the quotation id (serviceId).
     */
    public void showCancelRobDialog() {
        // The dialog has a title and no message. Confirm and cancel go to CancelRobDialogDelegate,
        // which gets this adapter.
        UIAlertView alert = new UIAlertView(context).setup(context.getResources().getString(R.string.isCancelRob), null, true,
                new CancelRobDialogDelegate(this), context.getResources().getString(R.string.sure), context.getResources().getString(R.string.cancel));
        alert.show();
    }

    /**
     * Set from outside through setServiceId and read back through getServiceId.
     */
    String serviceId;
    /**
     * Car details that openPickUpCar forwards as they stand, so any value still unset goes as a
     * null extra.
     */
    String carLogo, carName, carThirdName, km, plate, vin;

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void openPickUpCar() {
        Intent intent = new Intent(context, PickUpCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("carLogo", carLogo);
        intent.putExtra("carName", carName);
        intent.putExtra("carThirdName", carThirdName);
        intent.putExtra("km", km);
        intent.putExtra("plate", plate);
        intent.putExtra("vin", vin);
        context.startActivity(intent);
    }

    public void openStartWork() {
        Intent intent = new Intent(context, StartWorkActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public void openEditOption() {
        Intent intent = new Intent(context, EditOptionActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("quotationInfo", quotation);
        context.startActivity(intent);
    }

    /**
     * Three methods open SubmitProgressActivity. Plain progress, completion and advice differ only
     * in the boolean extras they add.
     */
    public void openSubmitProgress() {
        Intent intent = new Intent(context, SubmitProgressActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public void openCompleteProgress() {
        Intent intent = new Intent(context, SubmitProgressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isComplete", true);
        // Only the completion flow also passes orderType.
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    public void openAdviceProgress() {
        Intent intent = new Intent(context, SubmitProgressActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isAdvice", true);
        context.startActivity(intent);
    }

    public void openCommentDetail() {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("orderId", orderId);
        // The comment screen gets the order and the selectWhich value held here.
        intent.putExtra("selectWhich", selectWhich);
        context.startActivity(intent);
    }

}
