/*
 * Shows one repair or maintenance order to a technician and lets them send a deposit and a total
 * price for it. initData first copies the prices, order and quotation ids and customer details
 * from the launching Intent. It then fetches the order detail on a worker thread and posts back
 * through mHandler to fill the views on the main thread. Voice and photo slots are existing
 * children of their layouts; each filled slot stores its resource path as its view tag, and the
 * click handlers read those tags later. submitNewPrice either robs the order or resubmits the
 * quotation, chosen by fromNewDemand, and posts an EventBus event on success.
 */
package com.it.technician.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.chat.ChatActivity;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.bean.RobBean;
import com.it.technician.event.EditQuotationSuccessEvent;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.SquareCenterImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * mHandler and showImagePreview are not declared in this class, so they come from BaseScanActivity
 * or one of its ancestors.
 */
public class OrderDetailActivityOld extends BaseScanActivity {

    /**
     * Set to visible only after the detail request returns a non-null bean; nothing in this class
     * hides it again.
     */
    @InjectView(R.id.layout)
    View mLayout;
    @InjectView(R.id.frontPriceET)
    EditText mFrontPriceET;
    @InjectView(R.id.allPriceET)
    EditText mAllPriceET;

    @InjectView(R.id.headIV)
    ImageView mHeadIV;

    @InjectView(R.id.nameTV)
    TextView mNameTV;

    @InjectView(R.id.orderTypeTV)
    TextView mOrderTypeTV;
    @InjectView(R.id.carNameTV)
    TextView mCarNameTV;

    @InjectView(R.id.kmTV)
    TextView mKmTV;
    @InjectView(R.id.contactIV)
    ImageView mContactIV;

    @InjectView(R.id.contentTV)
    TextView mContentTV;
    @InjectView(R.id.voiceLayout)
    LinearLayout mVoiceLayout;

    @InjectView(R.id.timeTV)
    TextView mTimeTV;
    @InjectView(R.id.imagesLayout)
    LinearLayout mImagesLayout;

    @InjectView(R.id.locationLayout)
    View mLocationLayout;
    @InjectView(R.id.locationTV)
    TextView mLocationTV;

    /**
     * Set from the bean in the detail callback and read later by the location click listener, so
     * the map gets the coordinates of the latest load.
     */
    String longitude, latitude;
    String orderId;//订单id
    String quotationId;//报价id
    /**
     * Chooses which request submitNewPrice sends: a rob request when true, a quotation edit when
     * false (the default when the extra is missing).
     */
    private boolean fromNewDemand;
    /**
     * These come from the Intent, not from the server response, and are reused for the header and
     * for the chat screen's extras.
     */
    String chatId, userHeadUrl, userName, time;
    /**
     * Stays -1 when the extra is absent; it is passed back unchanged inside
     * EditQuotationSuccessEvent.
     */
    int position = -1;//列表中订单item的位置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_detail_old);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.orderDetail));
        initData();
    }

    /**
     * All extras are read synchronously; the detail request runs only when orderId is non-blank,
     * otherwise the screen keeps just the prefilled price fields.
     */
    public void initData() {
        fromNewDemand = getIntent().getBooleanExtra("isFromNewDemand", false);
        quotationId = getIntent().getStringExtra("quotationId");
        position = getIntent().getIntExtra("position", -1);
        String earnest = getIntent().getStringExtra("earnest");
        if (!StringUtils.isBlank(earnest)) {
            mFrontPriceET.setText(earnest);
            // Moves the cursor to the end of the prefilled value, so typing continues after the
            // existing amount.
            mFrontPriceET.setSelection(earnest.length());
        }
        String assess = getIntent().getStringExtra("assess");
        if (!StringUtils.isBlank(assess)) {
            mAllPriceET.setText(assess);
            mAllPriceET.setSelection(assess.length());
        }

        chatId = getIntent().getStringExtra("chatId");
        userHeadUrl = getIntent().getStringExtra("userHeadUrl");
        userName = getIntent().getStringExtra("userName");
        // The fallback name is also what the chat screen later receives as technicianName.
        if (StringUtils.isBlank(userName)) {
            userName = getResources().getString(R.string.guest);
        }
        time = getIntent().getStringExtra("time");

        orderId = getIntent().getStringExtra("orderId");
        if (!StringUtils.isBlank(orderId)) {
            // The dialog is dismissed at the top of the posted callback, so it closes on both the
            // success and the failure branch.
            final ProgressWait wait = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocking network call on the worker thread; every view access below is
                    // posted through mHandler because views may only be touched on the main
                    // thread.
                    final EditOrderItemBean bean = ApiClient.getInstance().getOrderDetail(orderId);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wait.dismiss();

                            if (null != bean) {
                                mLayout.setVisibility(View.VISIBLE);
                                // The head image path comes from the Intent extra, not from the
                                // bean, and is joined onto the resource host prefix.
                                ImageLoader.getInstance().displayImage("http://res.carservice.example/" + userHeadUrl, mHeadIV, Constants.headImageOptions);
                                mNameTV.setText(userName);

                                String brandName = bean.getBrandName();
                                mCarNameTV.setText(brandName);

                                String orderType = bean.getOrderType();
                                String odometer = bean.getOdometer();
                                // Only "0" counts as daily maintenance and shows the mileage row;
                                // any other value is treated as a problem fix and hides it. For
                                // example, odometer "12000" is formatted into the milesXKm string.
                                if (orderType.equals("0")) {
                                    mOrderTypeTV.setText(getResources().getString(R.string.dailyMaintenance));
                                    mOrderTypeTV.setBackgroundResource(R.drawable.order_type_maintenance_bg);
                                    mKmTV.setVisibility(View.VISIBLE);
                                    mKmTV.setText(String.format(getResources().getString(R.string.milesXKm), odometer));
                                } else {
                                    mOrderTypeTV.setText(getResources().getString(R.string.problemFix));
                                    mOrderTypeTV.setBackgroundResource(R.drawable.order_type_fix_bg);
                                    mKmTV.setVisibility(View.GONE);
                                }

                                // The chat entry only becomes clickable after a successful load;
                                // before that the icon has no listener.
                                mContactIV.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(OrderDetailActivityOld.this, ChatActivity.class);
                                        intent.putExtra("chatId", chatId);
                                        intent.putExtra("orderId", orderId);
                                        intent.putExtra("technicianName", userName);
                                        intent.putExtra("technicianHeadUrl", userHeadUrl);
                                        startActivity(intent);
                                    }
                                });
                                mContentTV.setText(bean.getContent());

                                // The field is a comma-separated list whose entry i goes into
                                // child i. For "a.amr,,b.amr", children 0 and 2 get a tag, become
                                // visible and get the play listener, while child 1 is left as the
                                // layout defined it. Entries beyond the child count are dropped.
                                String showVoice = bean.getShowVoice();
                                if (!StringUtils.isBlank(showVoice)) {
                                    String[] voiceArray = showVoice.split(",");
                                    for (int i = 0; i < voiceArray.length; i++) {
                                        if (!StringUtils.isBlank(voiceArray[i])) {
                                            if (i < mVoiceLayout.getChildCount()) {
                                                String voiceUrl = "http://res.carservice.example/" + voiceArray[i];
                                                mVoiceLayout.getChildAt(i).setTag(voiceUrl);

                                                mVoiceLayout.getChildAt(i).setVisibility(View.VISIBLE);
                                                mVoiceLayout.getChildAt(i).setOnClickListener(voiceClickListener);
                                            }
                                        }
                                    }
                                } else {
                                    // An empty or blank list hides the whole voice row.
                                    mVoiceLayout.setVisibility(View.GONE);
                                }

                                // The relative time is built from the Intent's time extra, not
                                // from the bean.
                                mTimeTV.setText(Utils.formatDateStringAgo(time));

                                String showImgs = bean.getShowImgs();
                                if (!StringUtils.isBlank(showImgs)) {
                                    String[] imageArray = showImgs.split(",");
                                    for (int i = 0; i < imageArray.length; i++) {
                                        //添加图片数据
                                        if (!StringUtils.isBlank(imageArray[i]) && i < mImagesLayout.getChildCount()) {
                                            // Image i always goes into child i, so blank entries
                                            // leave gaps, and entries beyond the child count are
                                            // dropped. A non-null tag is what marks a slot as
                                            // holding an image.
                                            SquareCenterImageView imageView = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                                            String tagName = "http://res.carservice.example/" + imageArray[i];
                                            imageView.setTag(tagName);
                                            ImageLoader.getInstance().displayImage(tagName, imageView, Constants.loadingPicOptions);
                                            imageView.setVisibility(View.VISIBLE);

                                            // The loop variable is copied into a final local so
                                            // each listener remembers its own slot.
                                            final int index = i;
                                            imageView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The list is rebuilt from the tags on every click,
                                                    // so it holds every filled slot in layout order,
                                                    // including slots after the clicked one.
                                                    List<View> views = new ArrayList<>();
                                                    ArrayList<ImageDataBean> list = new ArrayList<>();
                                                    for (int i = 0; i < mImagesLayout.getChildCount(); i++) {
                                                        SquareCenterImageView iconIV = (SquareCenterImageView) mImagesLayout.getChildAt(i);
                                                        if (null != iconIV.getTag()) {
                                                            ImageDataBean bean = new ImageDataBean();
                                                            String picPath = iconIV.getTag().toString();
                                                            bean.setPicPath(picPath);
                                                            if (Utils.isHttpUrl(picPath)) {
                                                                bean.setUrlType(1);
                                                            } else {
                                                                bean.setUrlType(2);
                                                            }
                                                            list.add(bean);
                                                            views.add(iconIV);
                                                        }
                                                    }

                                                    //跳过前面没有图片的位置，得到在列表中的下标
                                                    int realIndex = index;
                                                    // Counts the untagged slots before the clicked one.
                                                    // For example, with slots 0 and 2 filled and slot 1
                                                    // empty, clicking slot 2 starts at realIndex 2. Slot
                                                    // 1 has a null tag, so realIndex drops to 1; slot 0
                                                    // is tagged, so it stays 1. Index 1 is the second
                                                    // entry of list, the image that was clicked.
                                                    for (int i = 1; index - i >= 0; i++) {
                                                        View child = mImagesLayout.getChildAt(index - i);
                                                        if (child.getTag() == null) {
                                                            realIndex--;
                                                        }
                                                    }
                                                    showImagePreview(view, list, realIndex, views);
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    mImagesLayout.setVisibility(View.GONE);
                                }

                                // The coordinates are stored even when the address is blank, but
                                // the location row is only shown and made clickable when an
                                // address exists.
                                String address = bean.getAddress();
                                longitude = bean.getLongitude();
                                latitude = bean.getLatitude();
                                if (!StringUtils.isBlank(address)) {
                                    mLocationLayout.setVisibility(View.VISIBLE);
                                    mLocationTV.setText(address);
                                    mLocationLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the map in view-only mode, passing the stored
                                            // coordinates as strings under the keys "lon" and
                                            // "la".
                                            Intent intent = new Intent(OrderDetailActivityOld.this, GDMapActivity.class);
                                            intent.putExtra("isOnlyLook", true);
                                            intent.putExtra("lon", longitude);
                                            intent.putExtra("la", latitude);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                // A null bean is the only failure signal here; mLayout keeps the
                                // visibility it already had.
                                ToastMaster.showLongToast(OrderDetailActivityOld.this, getResources().getString(R.string.getOrderDetailFailed));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Voice clips are played through the shared RecordUtils instance in voiceClickListener, so
        // it is released when this screen is destroyed.
        RecordUtils.getInstance().release();
    }

    //点击播放对应的语音
    View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the filled voice slots get this listener, but the null and blank checks still
            // keep an untagged view from reaching play.
            Object tag = v.getTag();
            if (null != tag) {
                String voicePath = tag.toString();
                if (!StringUtils.isBlank(voicePath)) {
                    RecordUtils.getInstance().play(voicePath);
                }
            }
        }
    };

    @OnClick(R.id.submitNewPriceBtn)
    public void submitNewPrice() {
        final ProgressWait wait = ProgressWait.show(this);

        if (fromNewDemand) {
            // A new demand has no quotation yet: the prices go with the rob request, which adds one.
            final String frontPrice = mFrontPriceET.getText().toString();
            final String allPrice = mAllPriceET.getText().toString();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    final RobBean bean = ApiClient.getInstance().robOrder(orderId, frontPrice, allPrice, "");
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wait.dismiss();
                            // Only status "1" counts as success and posts RobSuccessEvent for
                            // subscribers. Otherwise the server's message is shown if there is
                            // one, and a generic failure text if not.
                            if (bean != null && "1".equals(bean.getStatus())) {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, getResources().getString(R.string.robSuccess));
                                EventBus.getDefault().post(new RobSuccessEvent());
                            } else if (bean != null && !StringUtils.isBlank(bean.getMesage())) {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, bean.getMesage());
                            } else {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, getResources().getString(R.string.robFailed));
                            }
                        }
                    });
                }
            }).start();
        } else {
            final String frontPrice = mFrontPriceET.getText().toString();
            final String allPrice = mAllPriceET.getText().toString();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The returned string doubles as status and message: "1" means success, any
                    // other non-blank value is shown to the user, and blank or null gives a
                    // generic failure text.
                    final String result = ApiClient.getInstance().submitQuote(quotationId, frontPrice, allPrice, "");

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            wait.dismiss();
                            if ("1".equals(result)) {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, getResources().getString(R.string.editQuotationSuccess));

                                // The event carries the ids, the list position and the prices just
                                // sent, so a subscriber can update the matching list row.
                                EventBus.getDefault().post(new EditQuotationSuccessEvent(orderId, quotationId, position, frontPrice, allPrice));
                            } else if (!StringUtils.isBlank(result)) {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, result);
                            } else {
                                ToastMaster.showShortToast(OrderDetailActivityOld.this, getResources().getString(R.string.editQuotationFailed));
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
