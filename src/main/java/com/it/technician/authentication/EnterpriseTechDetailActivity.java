/*
 * Shows one technician's details, read from a serialized UserInfoItemBean in the launching intent.
 * It offers three actions: dialing the shown phone, transferring the manager role to this
 * technician, and relieving the relation. Each server action asks for confirmation and runs its
 * ApiClient call on a new thread. The call then posts back through mHandler to dismiss the
 * progress dialog and act on the result string. On success it posts an EventBus event and
 * finishes, which EnterpriseTechListActivity uses to close or to reload.
 */
package com.it.technician.authentication;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.event.RelieveSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.LevelLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

/**
 * 技师详情
 */
public class EnterpriseTechDetailActivity extends BaseTitleActivity {
    @InjectView(R.id.technicianHeadIV)
    ImageView mTechnicianHeadIV;
    @InjectView(R.id.technicianNameTV)
    TextView mTechnicianNameTV;
    @InjectView(R.id.levelLayout)
    LevelLinearLayout mLevelLayout;
    /**
     * This stays null until bindUserInfo runs, and stays null if the intent lacks the extra; both
     * action methods then do nothing.
     */
    UserInfoItemBean userInfo;
    @InjectView(R.id.experienceTV)
    TextView mExperienceTV;
    @InjectView(R.id.techLevelTV)
    TextView mTechLevelTV;
    @InjectView(R.id.phoneTV)
    TextView mPhoneTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tech_detail);
        // Must come before bindUserInfo, which writes into the injected views.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.techDetail));
        bindUserInfo();
    }

    public void bindUserInfo() {
        // Read under the key "UserInfoItemBean"; without it every view keeps its layout default.
        userInfo = (UserInfoItemBean) getIntent().getSerializableExtra("UserInfoItemBean");
        if (userInfo != null) {
            mTechnicianNameTV.setText(userInfo.getName());
            // The avatar URL is the fixed prefix followed by the bean's head image value, loaded
            // asynchronously with the shared head-image options.
            ImageLoader.getInstance().displayImage("http://res.example/" + userInfo.getHeadImg(), mTechnicianHeadIV, Constants.headImageOptions);
            mPhoneTV.setText(userInfo.getPhone());

            try {
                // The grade arrives as a string. A non-numeric or null grade throws here, is
                // printed, and leaves the level layout unchanged while the other views stay
                // filled. For example, "3" gives setLevel(1, 3).
                int level = Integer.parseInt(userInfo.getGrade());
                mLevelLayout.setLevel(1, level);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick(R.id.phoneTV)
    public void makePhone() {
        // Dials whatever text the phone view currently shows, so a technician with no phone
        // produces no call.
        if (!StringUtils.isBlank(mPhoneTV.getText().toString())) {
            Utils.callPhone(EnterpriseTechDetailActivity.this, mPhoneTV.getText().toString());
        }
    }

    /**
     * Asks for confirmation, then calls transferManager for this technician.
     */
    @OnClick(R.id.changeManagerBtn)
    public void changeManager() {
        // No dialog appears when the bean is missing, since the request needs its user id.
        if (userInfo != null) {
            UIAlertView uiAlertView = new UIAlertView(this);
            uiAlertView.setup(getResources().getString(R.string.isTransfer), null, true,
                    new UIAlertView.UIAlertViewDelegate() {
                        @Override
                        public void onDismiss(UIAlertView uiAlertView) {

                        }

                        @Override
                        public void onButtonClicked(UIAlertView uiAlertView, int buttonIndex) {
                            // Only button index 1 starts the transfer; any other index closes the
                            // dialog without a request.
                            if (buttonIndex == 1) {
                                final ProgressWait progressWait = ProgressWait.show(EnterpriseTechDetailActivity.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The network call runs off the main thread; the returned
                                        // string "1" means success.
                                        final String result = ApiClient.getInstance().transferManager(userInfo.getUserId());
                                        // Hands the result to mHandler so the dialog and toasts
                                        // are handled on that handler's thread rather than on the
                                        // worker.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressWait.dismiss();
                                                // There are three outcomes. "1" is success; any
                                                // other non-blank text is shown to the user as the
                                                // server's message; a blank result falls back to the
                                                // generic transfer-failed text.
                                                if (result.equals("1")) {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, getResources().getString(R.string.transferSuccess));
                                                    // Posted before finish so listeners such as
                                                    // EnterpriseTechListActivity can close as well.
                                                    EventBus.getDefault().post(new TransferSuccessEvent());
                                                    finish();
                                                } else if (!StringUtils.isBlank(result)) {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, result);
                                                } else {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, getResources().getString(R.string.transferFailed));
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    }, getResources().getString(R.string.sure), getResources().getString(R.string.cancel)).show();
        }
    }

    /**
     * Same confirm, worker-thread and handler flow as changeManager, but it sends
     * handleJoinRequest with "0" for this technician and reports with the relieve texts.
     */
    @OnClick(R.id.relieveRelationBtn)
    public void relieveRelation() {
        if (userInfo != null) {
            UIAlertView uiAlertView = new UIAlertView(this);
            uiAlertView.setup(getResources().getString(R.string.isRelieve), null, true,
                    new UIAlertView.UIAlertViewDelegate() {
                        @Override
                        public void onDismiss(UIAlertView uiAlertView) {

                        }

                        @Override
                        public void onButtonClicked(UIAlertView uiAlertView, int buttonIndex) {
                            if (buttonIndex == 1) {
                                final ProgressWait progressWait = ProgressWait.show(EnterpriseTechDetailActivity.this);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String result = ApiClient.getInstance().handleJoinRequest(userInfo.getUserId(), "0");
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                progressWait.dismiss();
                                                // Success posts RelieveSuccessEvent, which makes the
                                                // technician list reload rather than close.
                                                if (result.equals("1")) {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, getResources().getString(R.string.hasRelieve));
                                                    EventBus.getDefault().post(new RelieveSuccessEvent());
                                                    finish();
                                                } else if (!StringUtils.isBlank(result)) {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, result);
                                                } else {
                                                    ToastMaster.showShortToast(EnterpriseTechDetailActivity.this, getResources().getString(R.string.submitFailed));
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    }, getResources().getString(R.string.sure), getResources().getString(R.string.cancel)).show();
        }
    }
}
