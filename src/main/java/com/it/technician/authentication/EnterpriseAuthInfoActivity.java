/*
 * Shows an enterprise's profile. When the enterprise belongs to the signed-in admin, the screen
 * also lets the user edit the logo, shop pictures, introduction, registration date, area,
 * workspace count, main brands and main business, and then submit them. onCreate binds the views
 * and calls initViews, which prepares the date picker, the picture slots and the ShowHideHelpers.
 * initViews then runs loadEnterpriseInfo, which sets comId and fills the screen, and only after
 * that hideArrows, because ownership is judged by comparing against comId. Network calls run on
 * new threads and post their view updates through mHandler. Edits made in other screens come back
 * as EventBus events, which the onEventMainThread methods write into the same views and fields
 * that uploadAndSubmit later reads.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.widgets.JDatePickerView;
import com.it.car.widgets.date.JCalendar;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.bean.BaseBean;
import com.it.technician.bean.CarBean;
import com.it.technician.bean.ChainItemBean;
import com.it.technician.bean.ChainListBean;
import com.it.technician.bean.EnterpriseBean;
import com.it.technician.bean.EnterpriseItemBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.bean.MainBusinessBean;
import com.it.technician.bean.TechListBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.event.ChooseBrandEvent;
import com.it.technician.event.ChooseBusinessEvent;
import com.it.technician.event.EditAreaEvent;
import com.it.technician.event.EditEnterpriseIntroduceEvent;
import com.it.technician.event.EditWorkSpaceCountEvent;
import com.it.technician.event.RefreshEnInfoEvent;
import com.it.technician.event.RelieveSuccessEvent;
import com.it.technician.event.SubmitEnterpriseInfoSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;
import com.it.technician.login.EditActivity;
import com.it.technician.revenue.RevenueMainActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.ParseUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.UpLoadTool;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 填写企业信息
 */
public class EnterpriseAuthInfoActivity extends BaseScanActivity {

    @InjectView(R.id.enterpriseHeadIV)
    ImageView mEnterpriseHeadIV;
    @InjectView(R.id.enterpriseTypeLogoIV)
    ImageView mEnterpriseTypeLogoIV;
    @InjectView(R.id.enterpriseNameTV)
    TextView mEnterpriseNameTV;
    @InjectView(R.id.enterpriseNumTV)
    TextView mEnterpriseNumTV;
    @InjectView(R.id.enFinanceLayout)
    View mEnFinanceLayout;
    @InjectView(R.id.techCountTV)
    TextView mTechCountTV;
    @InjectView(R.id.techListLayout1)
    View mTechListLayout1;
    @InjectView(R.id.techListLayout2)
    LinearLayout mTechListLayout2;
    @InjectView(R.id.choosePicLayout)
    LinearLayout mChoosePicLayout;
    @InjectView(R.id.choosePicChildLayout)
    LinearLayout mChoosePicChildLayout;
    @InjectView(R.id.introduceLayout)
    View mIntroduceLayout;
    @InjectView(R.id.introduceTV)
    TextView mIntroduceTV;

    /**
     * Opens and closes the date picker section when the date row is tapped.
     */
    private ShowHideHelper datePickerHelper;
    @InjectView(R.id.datePickerLayout)
    LinearLayout mJDatePickerLayout;
    @InjectView(R.id.datePicker)
    JDatePickerView mJDatePicker;
    @InjectView(R.id.dateTV)
    TextView mDateTV;
    @InjectView(R.id.areaMeasureTV)
    TextView mAreaMeasureTV;
    @InjectView(R.id.workSpaceCountTV)
    TextView mWorkSpaceCountTV;
    @InjectView(R.id.makeLinkLayout)
    View mMakeLinkLayout;
    @InjectView(R.id.myLinkLayout)
    LinearLayout mMyLinkLayout;
    @InjectView(R.id.chooseBrandLayout)
    LinearLayout mChooseBrandLayout;
    @InjectView(R.id.chooseBusinessLayout)
    LinearLayout mChooseBusinessLayout;
    @InjectView(R.id.chooseBusinessTV)
    TextView mChooseBusinessTV;
    //<editor-fold desc="各个显示区域的下拉收起控制">
    ShowHideHelper techListHelper;
    ShowHideHelper picHelper;
    ShowHideHelper chainHelper;
    private ShowHideHelper brandHelper;
    private ShowHideHelper businessHelper;
//</editor-fold>
    /**
     * 店铺图片的ImageView数组
     */
    ImageView[] picViews;
    /**
     * 标识是否正在为头像选择图片
     */
    boolean choosingHeadPic;
    /**
     * Holds the comma-separated relative picture paths from the last showEnterprise call. They are
     * passed unchanged to EnPicActivity.
     */
    private String showImgs;

    //<editor-fold desc="下箭头">
    @InjectView(R.id.arrow_head)
    View arrow_head;
    @InjectView(R.id.arrow_shopPic)
    View arrow_shopPic;
    @InjectView(R.id.arrow_introduce)
    View arrow_introduce;
    @InjectView(R.id.arrow_date)
    View arrow_date;
    @InjectView(R.id.arrow_areaMeasure)
    View arrow_areaMeasure;
    @InjectView(R.id.arrow_workSpaceCount)
    View arrow_workSpaceCount;
    @InjectView(R.id.arrow_makeLink)
    View arrow_makeLink;
    @InjectView(R.id.arrow_mainBrand)
    View arrow_mainBrand;
    @InjectView(R.id.arrow_mainBusiness)
    View arrow_mainBusiness;
//</editor-fold>

    private String comId = "";
    /**
     * Holds the enterprise passed in the intent under the key enterpriseInfo. It is null when the
     * screen loads data for the user's own enterprise instead. Both the right button text and
     * onRightClick branch on whether it is null.
     */
    EnterpriseItemBean enterpriseItem;
    /**
     * Shared by every blocking request. Each worker's posted runnable dismisses whichever dialog
     * was shown last.
     */
    ProgressWait progressWait;
    /**
     * The brands currently shown. It is replaced from the loaded enterprise or from a
     * ChooseBrandEvent, and handed to the brand picker screen.
     */
    ArrayList<CarBean> brandList = new ArrayList<CarBean>();
    /**
     * The brand string that uploadAndSubmit sends. It comes from the enterprise as-is, or is
     * rebuilt from brand ids after a ChooseBrandEvent.
     */
    String mainBrands = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.enterprise_auth_info);
        // Must come after setContentView, because injection looks the ids up in the inflated
        // layout.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.baseInfo));

        initViews();
    }

    private void initViews() {
        setupDatePicker();
        setupPicViews();
        createHelpers();
        loadEnterpriseInfo();
        // Must run after loadEnterpriseInfo, because isOwnEnterprise compares against the comId
        // that loadEnterpriseInfo sets. The server-fetch branch keeps the cached id, so comId
        // already holds its final value at this point.
        hideArrows();
    }

    /**
     * Puts the picker into editable mode and keeps mDateTV in step with it. The text starts at
     * today's date until showEnterprise loads a stored date.
     */
    public void setupDatePicker() {
        mJDatePicker.setDisplayMode(false);
        mJDatePicker.setPickerEnabled(true);

        mJDatePicker.setOnDateChangedListener(new JDatePickerView.OnDateChangedListener() {
            @Override
            public void onDateChanged(JDatePickerView jDatePickerView, JCalendar jCalendar, boolean fromUser) {
                JCalendar now = JCalendar.getInstance();
                // Future dates are clamped. Picking a day next month snaps the picker back to
                // today and shows today's date.
                if (jCalendar.after(now)) {
                    mJDatePicker.setSelectedDate(now);
                    mDateTV.setText(now.format("yyyy-MM-dd"));
                } else {
                    mDateTV.setText(jCalendar.format("yyyy-MM-dd"));
                }
            }
        });
        mDateTV.setText(JCalendar.getInstance().format("yyyy-MM-dd"));
    }

    /**
     * Sizes picViews from the children of mChoosePicChildLayout, each of which must be an
     * ImageView. Each slot gets a tap that previews all filled slots together. A slot counts as
     * filled when its tag holds a URL or a local path.
     */
    public void setupPicViews() {
        picViews = new ImageView[mChoosePicChildLayout.getChildCount()];
        for (int i = 0; i < picViews.length; i++) {
            picViews[i] = (ImageView) mChoosePicChildLayout.getChildAt(i);
            // Copied to a final local variable so the listener can read it.
            final int index = i;
            picViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on empty slots do nothing, and Utils.isClickAllowed also gates taps
                    // that repeat.
                    if (Utils.isClickAllowed() && picViews[index].getTag() != null) {
                        List<View> overlayViews = new ArrayList<View>();
                        ArrayList<ImageDataBean> data = new ArrayList<ImageDataBean>();
                        for (int i = 0; i < picViews.length; i++) {
                            ImageView imageView = picViews[i];
                            if (imageView.getTag() != null) {
                                ImageDataBean imageDataBean = new ImageDataBean();
                                String url = imageView.getTag().toString();
                                imageDataBean.setPicPath(url);
                                // A tag holds either a remote URL, marked as urlType 1, or a local
                                // file path set in onActivityResult, marked as urlType 2.
                                if (Utils.isHttpUrl(url)) {
                                    imageDataBean.setUrlType(1);
                                } else {
                                    imageDataBean.setUrlType(2);
                                }

                                data.add(imageDataBean);
                                overlayViews.add(imageView);
                            }
                        }

                        // 跳过前面没有图片的位置，得到在已有图片中的序号
                        int actualIndex = index;
                        // Example: slots 0 and 2 are filled and slot 2 is tapped. Slot 1 is empty,
                        // so actualIndex drops to 1, which is slot 2's position in data.
                        int i = 1;
                        while (index - i >= 0) {
                            if (picViews[index - i].getTag() == null) {
                                actualIndex--;
                            }

                            i++;
                        }

                        showImagePreview(v, data, actualIndex, overlayViews);
                    }
                }
            });
        }
    }

    /**
     * Each ShowHideHelper wraps one collapsible section. Callers check the section's visibility
     * before calling toggle, because toggle flips the current state rather than setting a fixed
     * one.
     */
    public void createHelpers() {
        datePickerHelper = new ShowHideHelper(mJDatePickerLayout);
        techListHelper = new ShowHideHelper(mTechListLayout2);
        picHelper = new ShowHideHelper(mChoosePicLayout);
        chainHelper = new ShowHideHelper(mMyLinkLayout);
        brandHelper = new ShowHideHelper(mChooseBrandLayout);
        businessHelper = new ShowHideHelper(mChooseBusinessLayout);
    }

    /**
     * Chooses where the data comes from. It uses the cached own enterprise when the screen was
     * opened from the auth screen, the enterprise passed in the intent if there is one, and
     * otherwise a fetch from the server. comId starts as the cached id and is replaced only when
     * an enterprise is passed in.
     */
    public void loadEnterpriseInfo() {
        comId = CacheManager.getInstance().getEnterpriseId();

        enterpriseItem = (EnterpriseItemBean) getIntent().getSerializableExtra("enterpriseInfo");
        // The button text depends on the role. An admin with no passed enterprise sees complete,
        // an admin with one sees joinChain, and a non-admin with one sees joinEnterprise. A
        // non-admin with none leaves the right button unchanged. onRightClick follows the same
        // split.
        if (isCompanyAccount() && enterpriseItem == null) {
            showRightButton(true);
            setRightButtonText(getResources().getString(R.string.complete));
        } else if (isCompanyAccount() && enterpriseItem != null) {
            showRightButton(true);
            setRightButtonText(getResources().getString(R.string.joinChain));
        } else if (!isCompanyAccount() && enterpriseItem != null) {
            showRightButton(true);
            setRightButtonText(getResources().getString(R.string.joinEnterprise));
        }

        // This flag takes priority over a passed enterprise. Only the cached id and name are
        // shown, so apart from the tech and chain lists the rows stay at their defaults.
        if (getIntent().getBooleanExtra("isFromEnterpriseAuthActivity", false)) {
            EnterpriseItemBean enterpriseInfo = new EnterpriseItemBean();
            enterpriseInfo.setComId(CacheManager.getInstance().getEnterpriseId());
            enterpriseInfo.setComName(CacheManager.getInstance().getEnterpriseName());

            showEnterprise(enterpriseInfo);
        } else if (enterpriseItem != null) {
            comId = enterpriseItem.getComId();
            showEnterprise(enterpriseItem);
        } else {
            // The dialog blocks input until the fetch returns. A status of "1" means success.
            // Otherwise the server's message, or a default text when it is blank, is shown as a
            // toast.
            progressWait = ProgressWait.show(this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final EnterpriseBean result = ApiClient.getInstance().getEnterpriseInfo();

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog may already be gone, so it is checked before it is
                            // dismissed.
                            if (progressWait != null && progressWait.isShowing()) {
                                progressWait.dismiss();
                            }

                            if (result != null && result.getStatus().equals("1")) {
                                EnterpriseItemBean enterpriseItemBean = result.getComInfo();
                                showEnterprise(enterpriseItemBean);
                            } else if (result != null && !StringUtils.isBlank(result.getMesage())) {
                                ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, result.getMesage());
                            } else {
                                ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.getEnterpriseInfoFailed));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Copies each field of the enterprise into the views, skipping blank values and the server's
     * placeholders for unset fields. It also starts the tech and chain list loads. It stores
     * showImgs and mainBrands, which the picture screen and the submit later read.
     */
    public void showEnterprise(EnterpriseItemBean enterpriseItem) {
        String comName = enterpriseItem.getComName();
        String logo = enterpriseItem.getLogo();
        String isAuth = enterpriseItem.getIsAuth();
        String comType = enterpriseItem.getComType();
        String comNo = enterpriseItem.getComNo();
        showImgs = enterpriseItem.getShowImgs();
        String intro = enterpriseItem.getIntro();
        String regTime = enterpriseItem.getRegTime();
        String placeArea = enterpriseItem.getPlaceArea();
        String workers = enterpriseItem.getWorkers();
        mainBrands = enterpriseItem.getMainBrands();
        String mainBusiness = enterpriseItem.getMainBusiness();

        mEnterpriseNameTV.setText(comName);

        // The tag keeps the full URL. uploadAndSubmit uses it to recognise the logo as already
        // uploaded and strips resBaseUrl back off.
        if (!StringUtils.isBlank(logo)) {
            ImageLoader.getInstance().displayImage(Constants.resBaseUrl + logo,
                    mEnterpriseHeadIV, Constants.loadingPicOptions);
            mEnterpriseHeadIV.setTag(Constants.resBaseUrl + logo);
            CacheManager.getInstance().setEnterpriseLogoUrl(logo);
        }

        //认证通过才显示
        if (!StringUtils.isBlank(isAuth) && isAuth.equals("2")) {
            // A comType that is not a number falls back to type 0 for the icon lookup.
            int type = 0;
            try {
                type = Integer.parseInt(comType);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            int imageResId = AppUtils.getInstance().getTypeIcon(type);
            mEnterpriseTypeLogoIV.setImageResource(imageResId);
        }
        // When comNo is blank, the approval_ text follows the prefix instead of a number.
        mEnterpriseNumTV.setText(getResources().getString(R.string.enterpriseNum_) +
                (StringUtils.isBlank(comNo) ? getResources().getString(R.string.approval_) : comNo));

        // Uses the comId field rather than the argument's id. loadEnterpriseInfo sets that field
        // before calling this method.
        loadTechList(comId);

        if (!StringUtils.isBlank(showImgs)) {
            try {
                // Paths beyond the slot count are dropped; for example, with four slots and five
                // paths only the first four are shown. Each tag gets the full URL, while the
                // thumbnail loader gets the relative path, sized to a quarter of the screen width.
                String[] split = showImgs.split(",");
                int length = Math.min(picViews.length, split.length);

                for (int i = 0; i < length; i++) {
                    if (mChoosePicLayout.getVisibility() == View.GONE) {
                        mChoosePicLayout.setVisibility(View.VISIBLE);
                    }
                    String downloadUrl = Constants.resBaseUrl + split[i];
                    picViews[i].setTag(downloadUrl);
                    AppUtils.getInstance().displayThumbnail(split[i], picViews[i], (int) (MyApplication.screenWidth / 4.0f));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mChoosePicLayout.setVisibility(View.GONE);
        }

        if (!StringUtils.isBlank(intro)) {
            mIntroduceTV.setText(intro);
        }

        // This placeholder timestamp means no date, so today's date from setupDatePicker stays in
        // place.
        if (!StringUtils.isBlank(regTime) && !"0000-00-00 00:00:00".equals(regTime)) {
            JCalendar calendar = Utils.parseCalendar(regTime);
            if (calendar != null) {
                mJDatePicker.setSelectedDate(calendar);
                mDateTV.setText(calendar.format("yyyy-MM-dd"));
            }
        }

        // An area of "0" means unset. The tag keeps the bare number so the edit screen and the
        // submit never see the unit suffix. For example, the tag is "120" while the text is
        // "120平米".
        if (!StringUtils.isBlank(placeArea) && !"0".equals(placeArea)) {
            mAreaMeasureTV.setText(placeArea + "平米");
            mAreaMeasureTV.setTag(placeArea);
        }

        // Workers follow the same rule: "0" means unset, and the tag holds the bare count.
        if (!StringUtils.isBlank(workers) && !"0".equals(workers)) {
            mWorkSpaceCountTV.setText(workers + "个");
            mWorkSpaceCountTV.setTag(workers);
        }

        loadChainList(comId);

        // The brand section opens only when mainBrands is set. The CarBean list itself comes from
        // getMainBrandList.
        if (!StringUtils.isBlank(mainBrands)) {
            mChooseBrandLayout.setVisibility(View.VISIBLE);
            brandList = (ArrayList<CarBean>) enterpriseItem.getMainBrandList();
            refreshBrandLogos();
        }

        if (!StringUtils.isBlank(mainBusiness)) {
            mChooseBusinessLayout.setVisibility(View.VISIBLE);
            mChooseBusinessTV.setText(mainBusiness);
        }
    }

    /**
     * Fetches the technicians of comId on a new thread. On the UI side it fills the preview row,
     * the count and the row's tap target. A blank id skips the fetch entirely, and a status other
     * than "1" leaves the views unchanged.
     */
    public void loadTechList(final String comId) {
        if (!StringUtils.isBlank(comId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final TechListBean result = ApiClient.getInstance().getTechList(comId);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null && result.getStatus().equals("1")) {
                                final ArrayList<UserInfoItemBean> techList = result.getTechList();
                                if (techList != null && techList.size() > 0) {
                                    mTechCountTV.setText(techList.size() + getResources().getString(R.string.person));

                                    // The second child of mTechListLayout2 is the row of preview
                                    // slots. Each slot must contain headIV and nameTV.
                                    LinearLayout techRow = (LinearLayout) mTechListLayout2.getChildAt(1);
                                    // Only as many slots as exist are filled. For example, 8
                                    // technicians with 5 slots show 5 faces and a count of 8.
                                    int length = Math.min(techRow.getChildCount(), techList.size());
                                    for (int i = 0; i < length; i++) {
                                        View childAt = techRow.getChildAt(i);
                                        childAt.setVisibility(View.VISIBLE);

                                        ImageLoader.getInstance().displayImage(Constants.resBaseUrl + techList.get(i).getHeadImg(),
                                                (ImageView) childAt.findViewById(R.id.headIV), Constants.headImageOptions);
                                        TextView nameTV = (TextView) childAt.findViewById(R.id.nameTV);
                                        nameTV.setText(techList.get(i).getName());
                                    }
                                    // Slots past the list are hidden, as a reload may bring fewer.
                                    for (int i = length; i < techRow.getChildCount(); i++) {
                                        techRow.getChildAt(i).setVisibility(View.GONE);
                                    }

                                    // The row is opened through the helper, and only when it is
                                    // closed, because toggle flips the state.
                                    if (mTechListLayout2.getVisibility() == View.GONE) {
                                        techListHelper.toggle();
                                    }

                                    // Replaces the listener set at injection. The tap now opens
                                    // EnterpriseTechListActivity with the full list, not only the
                                    // technicians previewed.
                                    mTechListLayout1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(
                                                    EnterpriseAuthInfoActivity.this, EnterpriseTechListActivity.class);
                                            intent.putExtra("techList", techList);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    if (mTechListLayout2.getVisibility() == View.VISIBLE) {
                                        mTechListLayout2.setVisibility(View.GONE);
                                    }

                                    // An empty list shows a count of 0 and hides the row.
                                    mTechCountTV.setText("0" + getResources().getString(R.string.person));
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Follows the same pattern as loadTechList for the chain list. On success, mMakeLinkLayout
     * always gets a listener. It opens the chain list when there are entries and
     * EnterpriseSearchActivity when there are none. A blank id or a failed status sets no
     * listener.
     */
    public void loadChainList(final String comId) {
        if (!StringUtils.isBlank(comId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ChainListBean result = ApiClient.getInstance().getChainList(comId);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null && result.getStatus().equals("1")) {
                                final ArrayList<ChainItemBean> chainInfo = result.getChainInfo();
                                if (chainInfo != null && chainInfo.size() > 0) {
                                    LinearLayout chainRow = (LinearLayout) mMyLinkLayout.getChildAt(1);
                                    int length = Math.min(chainRow.getChildCount(), chainInfo.size());
                                    for (int i = 0; i < length; i++) {
                                        View childAt = chainRow.getChildAt(i);
                                        childAt.setVisibility(View.VISIBLE);

                                        ImageLoader.getInstance().displayImage(Constants.resBaseUrl + chainInfo.get(i).getLogo(),
                                                (ImageView) childAt.findViewById(R.id.headIV), Constants.headImageOptions);
                                        TextView nameTV = (TextView) childAt.findViewById(R.id.nameTV);
                                        nameTV.setText(chainInfo.get(i).getComName());
                                    }
                                    // Hides slots left over from an earlier, longer load.
                                    for (int i = length; i < chainRow.getChildCount(); i++) {
                                        chainRow.getChildAt(i).setVisibility(View.GONE);
                                    }

                                    if (mMyLinkLayout.getVisibility() == View.GONE) {
                                        chainHelper.toggle();
                                    }
                                    mMakeLinkLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(
                                                    EnterpriseAuthInfoActivity.this, EnterpriseChainListActivity.class);
                                            intent.putExtra("chainList", chainInfo);
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    if (mMyLinkLayout.getVisibility() == View.VISIBLE) {
                                        mMyLinkLayout.setVisibility(View.GONE);
                                    }
                                    mMakeLinkLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(
                                                    EnterpriseAuthInfoActivity.this, EnterpriseSearchActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * 如果是其它企业信息，隐藏需要修改的控件
     */
    public void hideArrows() {
        if (!isOwnEnterprise()) {
            arrow_head.setVisibility(View.INVISIBLE);
            arrow_introduce.setVisibility(View.INVISIBLE);
            arrow_date.setVisibility(View.INVISIBLE);
            arrow_areaMeasure.setVisibility(View.INVISIBLE);
            arrow_workSpaceCount.setVisibility(View.INVISIBLE);
            arrow_makeLink.setVisibility(View.INVISIBLE);
            arrow_mainBrand.setVisibility(View.INVISIBLE);
            arrow_mainBusiness.setVisibility(View.INVISIBLE);

            // The finance row is set to GONE rather than INVISIBLE, so its space collapses as
            // well.
            mEnFinanceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only for an admin whose cached enterprise id equals comId. An admin viewing
     * another enterprise gets false, and every edit handler guarded by this check then does
     * nothing.
     */
    public boolean isOwnEnterprise() {
        return isCompanyAccount() && CacheManager.getInstance().getEnterpriseId().equals(comId);
    }

    /**
     * Admin status from CacheManager is what this class treats as a company account.
     */
    public boolean isCompanyAccount() {
        return CacheManager.getInstance().isAdmin();
    }

    @OnClick(R.id.enterpriseHeadLayout)
    public void enterpriseHeadLayout(View v) {
        // Sets choosingHeadPic before the photo dialog opens, so onActivityResult puts the picked
        // image in the head view.
        if (isOwnEnterprise() && Utils.isClickAllowed()) {
            choosingHeadPic = true;
            new ChoosePhotoDialog(this).show();
        }
    }

    @OnClick(R.id.enFinanceLayout)
    public void enFinanceLayout(View v) {
        if (isOwnEnterprise()) {
            Intent intent = new Intent(this, RevenueMainActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.techListLayout1)
    public void techListLayout1(View v) {
    }

    @OnClick(R.id.shopPicLayout)
    public void shopPicLayout(View v) {
        // Opens the picture screen for any enterprise. canEdit is false unless the enterprise is
        // the user's own.
        Intent intent = new Intent(EnterpriseAuthInfoActivity.this, EnPicActivity.class);
        intent.putExtra("images", showImgs);
        intent.putExtra("canEdit", isOwnEnterprise());
        startActivity(intent);
    }

    /**
     * Resolves the path of the picked image, decodes a thumbnail on a worker thread and places it
     * on the UI side. Nothing happens unless the result is RESULT_OK. firstRequestCode reads the
     * fixed Constants.imageFilePath and secondRequestCode resolves the returned Uri. Any other
     * request code leaves the path empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case Constants.firstRequestCode:
                    path = Constants.imageFilePath;
                    break;

                case Constants.secondRequestCode:
                    path = Utils.getRealPathFromUri(data.getData(), this);
                    break;
            }

            // Copied to a final local variable so the worker can read it.
            final String finalPath = path;
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = Utils.loadSampledBitmap(finalPath, (int) (MyApplication.screenWidth / 4.0f));

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A failed decode returns null, and then nothing changes.
                                if (bitmap != null) {
                                    if (!choosingHeadPic) {
                                        if (mChoosePicLayout.getVisibility() == View.GONE) {
                                            picHelper.toggle();
                                        }
                                        // Fills the first slot whose tag is null or blank. When
                                        // every slot is full, the image is not placed.
                                        for (int i = 0; i < picViews.length; i++) {
                                            if (picViews[i].getTag() == null
                                                    || StringUtils.isBlank(picViews[i].getTag().toString())) {
                                                picViews[i].setTag(finalPath);
                                                picViews[i].setImageBitmap(bitmap);
                                                break;
                                            }
                                        }
                                        // Once all slots are full, the shop-picture arrow is
                                        // hidden; removePic shows it again.
                                        if (allPicsFilled()) {
                                            arrow_shopPic.setVisibility(View.INVISIBLE);
                                        }
                                    } else {
                                        // The local path in the tag is what makes uploadAndSubmit
                                        // upload the logo before submitting.
                                        mEnterpriseHeadIV.setTag(finalPath);
                                        mEnterpriseHeadIV.setImageBitmap(bitmap);
                                    }
                                }
                            }
                        });
                    }

                }).start();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Clears slot pos, which must be a valid index into picViews, and shows the arrow again. When
     * the last filled slot is cleared, the section collapses through picHelper.
     */
    public void removePic(int pos) {
        if (isOwnEnterprise()) {
            arrow_shopPic.setVisibility(View.VISIBLE);
            picViews[pos].setImageDrawable(null);
            picViews[pos].setTag(null);
            if (allPicsEmpty() && mChoosePicLayout.getVisibility() == View.VISIBLE) {
                picHelper.toggle();
            }
        }
    }

    /**
     * A slot counts as empty when its tag is null or blank. Every slot is checked, with no early
     * exit.
     */
    public boolean allPicsEmpty() {
        boolean allPicsEmpty = true;
        for (int i = 0; i < picViews.length; i++) {
            if (picViews[i].getTag() != null
                    && !StringUtils.isBlank(picViews[i].getTag().toString())) {
                allPicsEmpty = false;
            }
        }

        return allPicsEmpty;
    }

    /**
     * Uses the same empty test as allPicsEmpty. A single empty slot makes the result false.
     */
    public boolean allPicsFilled() {
        boolean allPicsFilled = true;
        for (int i = 0; i < picViews.length; i++) {
            if (picViews[i].getTag() == null
                    || StringUtils.isBlank(picViews[i].getTag().toString())) {
                allPicsFilled = false;
            }
        }

        return allPicsFilled;
    }

    @OnClick(R.id.introduceLayout)
    public void introduceLayout(View v) {
        if (isOwnEnterprise()) {
            // Sends request code 11 and the current text to EditActivity. The
            // EditEnterpriseIntroduceEvent handler below is what writes a new text into
            // mIntroduceTV.
            EditActivity.launch(this, 11,
                    getResources().getString(R.string.enterpriseIntroduce),
                    getResources().getString(R.string.pleaseInputYourEnterpriseIntroduce),
                    mIntroduceTV.getText().toString());
        }
    }

    /**
     * EventBus calls this on the main thread. It sets the text without checking ownership.
     */
    public void onEventMainThread(EditEnterpriseIntroduceEvent event) {
        mIntroduceTV.setText(event.getName());
    }

    @OnClick(R.id.dateLayout)
    public void chooseDate(View v) {
        if (isOwnEnterprise()) {
            // Redraws the tapped row, then toggles the picker section open or closed.
            v.invalidate();
            datePickerHelper.toggle();
        }
    }

    @OnClick(R.id.areaMeasureLayout)
    public void onAreaMeasureClick() {
        if (isOwnEnterprise()) {
            // Passes the bare number from the tag, or an empty string when none is set, so the
            // edit field shows no unit suffix.
            EditActivity.launch(this, 4,
                    getResources().getString(R.string.areaMeasure),
                    getResources().getString(R.string.pleaseInputArea),
                    mAreaMeasureTV.getTag() != null? mAreaMeasureTV.getTag().toString() : "");
        }
    }

    /**
     * Rebuilds the text with the unit and keeps the bare value in the tag, which uploadAndSubmit
     * sends as placeArea.
     */
    public void onEventMainThread(EditAreaEvent event) {
        mAreaMeasureTV.setText(event.getName() + "平米");
        mAreaMeasureTV.setTag(event.getName());
    }

    @OnClick(R.id.workSpaceCountLayout)
    public void onWorkSpaceCountClick() {
        if (isOwnEnterprise()) {
            EditActivity.launch(this, 5,
                    getResources().getString(R.string.workSpaceCount),
                    getResources().getString(R.string.pleaseInputWorkSpaceCount),
                    mWorkSpaceCountTV.getTag() != null? mWorkSpaceCountTV.getTag().toString() : "");
        }
    }

    /**
     * Uses the same split as the area: the text has the unit, and the tag holds the bare count
     * that the submit reads as workers.
     */
    public void onEventMainThread(EditWorkSpaceCountEvent event) {
        mWorkSpaceCountTV.setText(event.getName() + "个");
        mWorkSpaceCountTV.setTag(event.getName());
    }

    @OnClick(R.id.mainBrandLayout)
    public void mainBrandLayout(View v) {
        if (isOwnEnterprise()) {
            Intent intent = new Intent(EnterpriseAuthInfoActivity.this, EnterpriseAuth_mainBrandActivity.class);
            // Passes the current brandList, so the picker starts from the brands already chosen.
            intent.putExtra("data", brandList);
            startActivity(intent);
        }
    }

    /**
     * Opens the brand section if it is closed, takes the chosen list and rebuilds mainBrands from
     * the ids. For example, ids 3, 7 and 12 give "3,7,12", and an empty list gives an empty
     * string.
     */
    public void onEventMainThread(ChooseBrandEvent event) {
        if (mChooseBrandLayout.getVisibility() == View.GONE) {
            brandHelper.toggle();
        }
        brandList = event.getList();

        mainBrands = "";
        for (int i = 0; i < brandList.size(); i++) {
            mainBrands += brandList.get(i).getId();
            if (i != brandList.size() - 1) {
                mainBrands += ",";
            }
        }

        refreshBrandLogos();

    }

    /**
     * The second child of mChooseBrandLayout holds the logo slots, each an ImageView. Logo i goes
     * into slot i. The remaining slots become INVISIBLE, so the row keeps its width.
     */
    public void refreshBrandLogos() {
        LinearLayout logoRow = (LinearLayout) mChooseBrandLayout.getChildAt(1);
        for (int i = 0; i < brandList.size(); i++) {
            logoRow.getChildAt(i).setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(Constants.resBaseUrl + brandList.get(i).getLogo(),
                    (ImageView) logoRow.getChildAt(i), Constants.loadingOptions);
        }

        if (brandList.size() < logoRow.getChildCount()) {
            for (int i = brandList.size(); i < logoRow.getChildCount(); i++) {
                logoRow.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.mainBusinessLayout)
    public void mainBusinessLayout(View v) {
        if (isOwnEnterprise()) {
            Intent intent = new Intent(EnterpriseAuthInfoActivity.this, EnterpriseAuth_mainBusinessActivity.class);
            ArrayList<MainBusinessBean> data = new ArrayList<MainBusinessBean>();
            // Splits the shown text on commas and trims each part, which undoes the ", " join in
            // the ChooseBusinessEvent handler. For example, "Wash, Paint" becomes Wash and Paint.
            String text = mChooseBusinessTV.getText().toString();
            if (!StringUtils.isBlank(text)) {
                String[] split = text.split(",");
                for (String mainBusiness : split) {
                    MainBusinessBean mainBusinessBean = new MainBusinessBean(mainBusiness.trim());
                    data.add(mainBusinessBean);
                }
            }
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    /**
     * Joins the names with ", ". A single choice has no separator, and an empty list clears the
     * text.
     */
    public void onEventMainThread(ChooseBusinessEvent event) {
        if (mChooseBusinessLayout.getVisibility() == View.GONE) {
            businessHelper.toggle();
        }
        ArrayList<MainBusinessBean> list = event.getList();

        String text = "";
        for (int i = 0; i < list.size(); i++) {
            text += list.get(i).getName();
            if (i != list.size() - 1) {
                text += ", ";
            }
        }
        mChooseBusinessTV.setText(text);
    }

    /**
     * An admin viewing their own enterprise with no passed enterprise submits the edits. An admin
     * with a passed enterprise calls leaveEnterprise, and a non-admin with one applies to join. In
     * every other case nothing happens.
     */
    @Override
    public void onRightClick() {
        if (isOwnEnterprise() && enterpriseItem == null) {
            createEnterprise();
        } else if (isCompanyAccount() && enterpriseItem != null) {
            leaveEnterprise();
        } else if (!isCompanyAccount() && enterpriseItem != null) {
            applyJoin();
        }
    }

    /**
     * Shows the dialog on the UI thread, then runs the upload and submit on a new thread, since
     * both block on network calls.
     */
    public void createEnterprise() {
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadAndSubmit();
            }
        }).start();
    }

    /**
     * Runs on a worker thread. It resolves the logo to a server path, uploading it first when it
     * is a local file, and then sends every field through updateEnterpriseInfo. Each path that
     * posts a runnable dismisses the dialog there.
     */
    public void uploadAndSubmit() {
        String logoPath;
        if (mEnterpriseHeadIV.getTag() != null) {
            logoPath = mEnterpriseHeadIV.getTag().toString();
        } else {
            logoPath = "";
        }

        if (!StringUtils.isBlank(logoPath)) {
            if (Utils.isHttpUrl(logoPath)) {
                // Example: a tag of resBaseUrl + "logo/a.png" is sent as "logo/a.png".
                logoPath = logoPath.substring(Constants.resBaseUrl.length(), logoPath.length());
            } else {
                List<String> headList = new ArrayList<String>();
                headList.add(logoPath);
                List<NameValuePair> headParams = UpLoadTool.getInstance().buildCompressedImageParams(headList);
                String headResponse = UpLoadTool.getInstance().postMultipartSync(Constants.uploadFileUrl, headParams);
                final BaseBean headBean = ParseUtils.parseBaseBean(headResponse);

                if (headBean != null && headBean.getStatus().equals("1")) {
                    try {
                        // The uploaded file's server path is read from files.image0. If that key
                        // is missing or the JSON fails to parse, the local path is sent as the
                        // logo.
                        JSONObject object = new JSONObject(headResponse);
                        JSONObject files = object.optJSONObject("files");

                        if (files.has("image0")) {
                            logoPath = files.optString("image0");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed upload stops the submit. The dialog closes and the server's
                    // message, or a default text, is shown.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressWait.dismiss();
                            if (headBean != null) {
                                ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, headBean.getMesage());
                            } else {
                                ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.uploadPicFailed));
                            }
                        }
                    });

                    return;
                }
            }
        }

        // Area and workers are read from the tags, so the units never reach the server. The date
        // is the displayed yyyy-MM-dd text.
        String intro = mIntroduceTV.getText().toString();
        String regDate = mDateTV.getText().toString();
        String mainBusiness = mChooseBusinessTV.getText().toString();
        String workers = mWorkSpaceCountTV.getTag() == null? "" : mWorkSpaceCountTV.getTag().toString();
        String placeArea = mAreaMeasureTV.getTag() == null? "" : mAreaMeasureTV.getTag().toString();

        final String result = ApiClient.getInstance().updateEnterpriseInfo(
                logoPath, intro, regDate, mainBrands, mainBusiness,
                workers, placeArea);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                progressWait.dismiss();
                // A result of "1" means success; any other non-blank result is the message to
                // show. On success, SubmitEnterpriseInfoSuccessEvent is posted before the screen
                // closes.
                if (result.equals("1")) {
                    ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitSuccess));
                    EventBus.getDefault().post(new SubmitEnterpriseInfoSuccessEvent());
                    finish();
                } else if (!StringUtils.isBlank(result)) {
                    ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, result);
                } else {
                    ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitFailed));
                }
            }
        });
    }

    /**
     * Asks to join the passed enterprise by its id. A reply of "1" closes the screen, and any
     * other non-blank reply is shown as the message.
     */
    public void applyJoin() {
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ApiClient.getInstance().applyJoinEnterprise(enterpriseItem.getComId());

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if ("1".equals(result)) {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitSuccess));
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, result);
                        } else {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitFailed));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the passed enterprise's id to ApiClient.joinChain and handles the reply the same way
     * applyJoin does.
     */
    public void leaveEnterprise() {
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ApiClient.getInstance().joinChain(enterpriseItem.getComId());

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        if ("1".equals(result)) {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitSuccess));
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, result);
                        } else {
                            ToastMaster.showShortToast(EnterpriseAuthInfoActivity.this, getResources().getString(R.string.submitFailed));
                        }
                    }
                });
            }
        }).start();
    }

    public void onEventMainThread(TransferSuccessEvent event) {
        // Any TransferSuccessEvent closes this screen.
        finish();
    }

    public void onEventMainThread(RelieveSuccessEvent event) {
        // Reloads the tech list for the cached own enterprise id rather than for comId.
        loadTechList(CacheManager.getInstance().getEnterpriseId());
    }

    public void onEventMainThread(RefreshEnInfoEvent event) {
        // Reruns the whole load: the right-button setup and, when no enterprise was passed in, the
        // server fetch.
        loadEnterpriseInfo();
    }
}
