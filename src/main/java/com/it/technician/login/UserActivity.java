/*
 * Profile screen: loads the user's info once on creation, then fills in the head image, name,
 * phone-based user name, certification badges and red dots, enterprise name and level, largely
 * from values kept in the CacheManager singleton rather than from the response itself. The fetch
 * runs on a plain background thread and hands its result to a Handler bound to the main thread,
 * where all view updates happen. Event handlers refresh parts of the screen, update the cache or
 * close it, and the click methods route to order history, level, messages, personal and enterprise
 * certification, and settings.
 */
package com.it.technician.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.circleimageview.CircleImageView;
import com.it.car.widgets.UIAlertView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.authentication.EnterpriseAuthInfoActivity;
import com.it.technician.authentication.EnterpriseJoinActivity;
import com.it.technician.authentication.PerAuthActivity;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.UserInfoBean;
import com.it.technician.event.ExitLoginEvent;
import com.it.technician.event.RefreshHeadEvent;
import com.it.technician.event.RefreshRealNameEvent;
import com.it.technician.event.SubmitPerAuthSuccessEvent;
import com.it.technician.event.TransferSuccessEvent;
import com.it.technician.order.HistoryOrderActivity;
import com.it.technician.order.LevelActivity;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.LevelLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

public class UserActivity extends BaseTitleActivity {

    @InjectView(R.id.headIV)
    CircleImageView mHeadIV;
    @InjectView(R.id.nameTV)
    TextView mNameTV;
    @InjectView(R.id.userNameTV)
    TextView mUserNameTV;
    @InjectView(R.id.authentication_red_dot)
    ImageView authentication_red_dot;
    @InjectView(R.id.enterprise_red_dot)
    ImageView enterprise_red_dot;
    @InjectView(R.id.levelLayout)
    LevelLinearLayout mLevelLayout;
    @InjectView(R.id.enterpriseTV)
    TextView mEnterpriseTV;
    @InjectView(R.id.perAuthIconIV1)
    ImageView mPerAuthIconIV1;
    @InjectView(R.id.perAuthIconIV2)
    ImageView mPerAuthIconIV2;
    @InjectView(R.id.enterpriseAuthIconIV)
    ImageView mEnterpriseAuthIconIV;


    /**
     * Wait dialog shown while the user-info request is in flight; dismissed by the posted result
     * or by onDestroy, whichever comes first.
     */
    ProgressWait progressWait;
    /**
     * Created during construction on the main thread, so runnables posted to it from the fetch
     * thread run on the main looper, where touching views is allowed.
     */
    Handler handler = new Handler();

    /**
     * Last grade parsed from the user-info response; stays 0 until a numeric grade arrives, and is
     * passed to LevelActivity as the "grade" extra.
     */
    int grade = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user);
        // Views must be injected before initData, since the posted result writes to them.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.myYX));
        initData();
    }

    public void initData() {
        loadUserInfo();
    }

    public void loadUserInfo() {
        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocking network call, which is why it runs off the main thread; a null result
                // is treated below as a failure.
                final UserInfoBean bean = ApiClient.getInstance().fetchUserInfo();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ((progressWait != null) && progressWait.isShowing()) {
                            progressWait.dismiss();
                        }
                        // Success means a non-null response with status "1"; every other outcome
                        // falls to the toast branch.
                        if ((bean != null) && bean.getStatus().equals("1")) {
                            // These three read from the cache, not from the response, so they show
                            // whatever values the cache holds at this moment.
                            refreshHead();
                            refreshRealName();
                            refreshUserName();

                            // Only a certification state of exactly "2" hides the dot; null or any
                            // other value, such as "0" or "1", shows it.
                            if ("2".equals(bean.getUserInfo().getPerAuth())) {
                                setAuthRedDotVisible(false);
                            } else {
                                setAuthRedDotVisible(true);
                            }

                            if ("2".equals(bean.getUserInfo().getComAuth())) {
                                setEnterpriseRedDotVisible(false);
                            } else {
                                setEnterpriseRedDotVisible(true);
                            }

                            String enterpriseId = CacheManager.getInstance().getEnterpriseId();
                            String enterpriseName = CacheManager.getInstance().getEnterpriseName();
                            // The enterprise name is written only when an enterprise id is cached;
                            // without one the text view keeps its previous content.
                            if (!StringUtils.isBlank(enterpriseId)) {
                                mEnterpriseTV.setText(enterpriseName);
                            }

                            // A grade like "3" sets grade to 3 and calls setLevel(1, 3); a
                            // non-numeric grade throws inside parseInt, is caught, and leaves both
                            // grade and the level view unchanged.
                            try {
                                if (!StringUtils.isBlank(bean.getUserInfo().getGrade())) {
                                    grade = Integer.parseInt(bean.getUserInfo().getGrade());
                                    mLevelLayout.setLevel(1, grade);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Prefers the server's message when there is one, otherwise a generic
                            // failure string.
                            if ((bean != null) && (!StringUtils.isBlank(bean.getMesage()))) {
                                ToastMaster.showShortToast(UserActivity.this, bean.getMesage());
                            } else {
                                ToastMaster.showShortToast(UserActivity.this, getResources().getString(R.string.getUserInfoFailed));
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reacts to a RefreshHeadEvent by redrawing the avatar and personal badge from the cache.
     */
    public void onEventMainThread(RefreshHeadEvent event) {
        refreshHead();
    }

    public void refreshHead() {
        final String headUrl = CacheManager.getInstance().getHeadUrl();
        if (!StringUtils.isBlank(headUrl)) {
            // The cached value is a relative path joined onto a fixed host prefix; a blank value
            // leaves the current image in place.
            ImageLoader.getInstance().displayImage("http://res.appcdn.example/" + headUrl, mHeadIV, Constants.headImageOptions);
        }

        String perAuthState = CacheManager.getInstance().getPerAuthState();
        // INVISIBLE rather than GONE keeps the badge's space in the row, unlike the red dots,
        // which collapse with GONE.
        if (!StringUtils.isBlank(perAuthState) && perAuthState.equals("2")) {
            mPerAuthIconIV1.setVisibility(View.VISIBLE);
        } else {
            mPerAuthIconIV1.setVisibility(View.INVISIBLE);
        }

    }

    public void onEventMainThread(RefreshRealNameEvent event) {
        refreshRealName();
    }

    public void refreshRealName() {
        String realName = CacheManager.getInstance().getRealName();
        // Writes the cached name as it is, so a null or empty name clears the text view.
        mNameTV.setText(realName);
    }

    public void refreshUserName() {
        String phoneNumber = CacheManager.getInstance().getPhoneNumber();
        if (!StringUtils.isBlank(phoneNumber)) {
            // Prefixes the cached phone number with a fixed label; with no number cached, the
            // field keeps its layout text.
            mUserNameTV.setText("用户名：" + phoneNumber);
        }
    }

    /**
     * true shows the dot and false removes it from layout; the null check covers calls after the
     * injector's reset cleared the field.
     */
    public void setAuthRedDotVisible(boolean value) {
        if (authentication_red_dot != null) {
            authentication_red_dot.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    public void setEnterpriseRedDotVisible(boolean value) {
        if (enterprise_red_dot != null) {
            enterprise_red_dot.setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.turn2OrderListLayout)
    public void openHistoryOrder() {
        // Utils.isClickAllowed is an extra guard on top of the injector's debouncing listener; a
        // refused click does nothing.
        if (Utils.isClickAllowed()) {
            startActivity(new Intent(this, HistoryOrderActivity.class));
        }
    }


    @OnClick(R.id.myLevelLayout)
    public void openLevel() {
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(this, LevelActivity.class);
            // Passes the last parsed grade, or 0 if no numeric grade has been loaded yet.
            intent.putExtra("grade", grade);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The wait dialog goes with the screen; the user-info answer that comes later then finds it
     * closed and leaves it.
     */
    @Override
    protected void onDestroy() {
        if ((progressWait != null) && progressWait.isShowing()) {
            progressWait.dismiss();
        }
        super.onDestroy();
    }


    @OnClick(R.id.systemMessageLayout)
    public void openSystemInfo() {
        startActivity(new Intent(this, SystemInfoActivity.class));
    }

    @OnClick(R.id.authenticationLayout)
    public void openPerAuth() {
        startActivity(new Intent(this, PerAuthActivity.class));
    }

    @OnClick(R.id.enterpriseLayout)
    public void openEnterprise() {

        String perAuthState = CacheManager.getInstance().getPerAuthState();
        // A blank or "0" personal certification state blocks enterprise access and offers a dialog
        // instead; any other state, including "1", moves on.
        if (StringUtils.isBlank(perAuthState) || perAuthState.equals("0")) {
            new UIAlertView(this)
                    .setup(getResources().getString(R.string.pleaseSendPerAuth), null, true, new UIAlertView.UIAlertViewDelegate() {
                                @Override
                                public void onDismiss(UIAlertView alertView) {

                                }

                                @Override
                                public void onButtonClicked(UIAlertView alertView, int buttonIndex) {
                                    // Only button index 1 acts, opening personal certification;
                                    // any other index does nothing here.
                                    switch (buttonIndex) {
                                        case 1:
                                            startActivity(new Intent(UserActivity.this, PerAuthActivity.class));
                                            break;
                                    }
                                }
                            }, getResources().getString(R.string.sure), getResources().getString(R.string.cancel))
                    .show();
        } else {
            String enterpriseId = CacheManager.getInstance().getEnterpriseId();
            // Without a cached enterprise id the user is sent to join one; with an id, to that
            // enterprise's certification info.
            if (StringUtils.isBlank(enterpriseId)) {
                startActivity(new Intent(this, EnterpriseJoinActivity.class));
            } else {
                startActivity(new Intent(this, EnterpriseAuthInfoActivity.class));
            }
        }
    }


    @OnClick(R.id.setLayout)
    public void openSet() {
        startActivity(new Intent(this, SetActivity.class));
    }

    /**
     * On a successful personal-certification submission only the name is redrawn; the badge icon
     * and red dots keep their state until a RefreshHeadEvent or a new load.
     */
    public void onEventMainThread(SubmitPerAuthSuccessEvent event) {
        refreshRealName();
    }


    /**
     * Only updates the cached admin flag; nothing on this screen is redrawn.
     */
    public void onEventMainThread(TransferSuccessEvent event) {
        CacheManager.getInstance().setAdmin(false);
    }


    /**
     * Closes this screen when a logout is announced.
     */
    public void onEventMainThread(ExitLoginEvent event) {
        finish();
    }
}
