package com.it.technician;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.it.car.chat.ChatUserListActivity;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseActivity;
import com.it.technician.base.BaseFragment;
import com.it.technician.base.FragmentFactory;
import com.it.technician.event.ChooseUsableCityEvent;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.event.RegisterSuccessEvent;
import com.it.technician.login.CityListActivity;
import com.it.technician.login.LoginActivity;
import com.it.technician.login.UserActivity;
import com.it.technician.service.CarService;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;

import java.util.Map;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MainActivity extends BaseActivity implements AMapLocationListener, EMEventListener {

    @InjectView(R.id.locationTV)
    TextView mLocationTV;
    @InjectView(R.id.newsBadgeTV)
    TextView mNewsBadgeTV;

    private FragmentFactory fragmentFactory;
    private BaseFragment currentFragment;

    @InjectView(R.id.segmentedGroup)
    SegmentedGroup mGroup;
    @InjectView(R.id.newDemandBtn)
    RadioButton mNewDemandBtn;
    @InjectView(R.id.waitEnsureBtn)
    RadioButton mWaitEnsureBtn;
    @InjectView(R.id.curryOnBtn)
    RadioButton mCurryOnBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);

        setupViews();
    }


    public void setupViews() {

        //set saved location
        showSavedLocation();

        //deal with listener event
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.newDemandBtn:
                        switchFragment(R.id.newDemandBtn);
                        break;
                    case R.id.waitEnsureBtn:
                        switchFragment(R.id.waitEnsureBtn);
                        break;
                    case R.id.curryOnBtn:
                        switchFragment(R.id.curryOnBtn);
                        break;
                }
            }
        });

        RadioButton firstButton = (RadioButton) mGroup.getChildAt(0);
        firstButton.setChecked(true);

        new Thread(new Runnable() {
            public void run() {
                ApiClient.getInstance().reportDevice();
            }
        }).start();

        startLocation();

        AppUtils.getInstance().createAppDirectory(this);

        UmengUpdateAgent.update(this);
        // 6: the user chose to leave the update dialog, so the app closes
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            public void onClick(int status) {
                switch (status) {
                    case 6:
                        finish();
                        break;

                    default:
                        break;
                }

            }
        });
    }

    @OnClick(R.id.userBtn)
    public void turnToLogin() {
        if (!StringUtils.isBlank(CacheManager.getInstance().getUserId())) {
            startActivity(new Intent(this, UserActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        startLocation();
    }

    public void onEventMainThread(RegisterSuccessEvent event) {
        startLocation();
    }

    @OnClick(R.id.locationTV)
    public void chooseCity() {
        Intent intent = new Intent(this, CityListActivity.class);
        intent.putExtra("showUsableCity",true);
        startActivity(intent);
    }

    public void onEventMainThread(ChooseUsableCityEvent event) {
        mLocationTV.setText(event.getCityName());
    }

    public void showSavedLocation() {
        String cityCode = CacheManager.getInstance().getUsableCityCode();
        String cityName = CarService.getInstance(this).getCityNameById(cityCode);
        mLocationTV.setText(cityName);
    }

    /**
     * 切换fragment
     */
    public void switchFragment(int id) {

        if (fragmentFactory == null)
            fragmentFactory = new FragmentFactory();

        String tag = FragmentFactory.getFragmentTag(id);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        BaseFragment nextFragment = null;
        if (fragment != null) {
            nextFragment = (BaseFragment) fragment;
        } else
            nextFragment = fragmentFactory.getFragment(id);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!nextFragment.isAdded()) {
            transaction.add(R.id.main_fragmentLayout, nextFragment, tag);
        } else {
            transaction.show(nextFragment);
        }
        transaction.commit();

        currentFragment = nextFragment;
    }


    @OnClick(R.id.messageBtn)
    public void turnToMessage() {
        if (AppUtils.isLoggedIn()) {
            startActivity(new Intent(this, ChatUserListActivity.class));
        } else {
            startLoginActivity(3);
        }
    }

    /**
     * 登录界面
     */
    public void startLoginActivity(int type) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    //location
    private LocationManagerProxy locationManager;
    double longitude;
    double latitude;

    public void startLocation() {
        if (!StringUtils.isBlank(CacheManager.getInstance().getUserId())) {
            //init location
            locationManager = LocationManagerProxy.getInstance(this);
            locationManager.requestLocationData(
                    "lbs", -1, 15, this);
            locationManager.setGpsEnable(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
    }

    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        if (aLocation != null && aLocation.getAMapException().getErrorCode() == 0) {
            longitude = aLocation.getLongitude();// 经度
            latitude = aLocation.getLatitude();// 纬度

            String cityCode = aLocation.getCityCode();     //城市编码
            String address = aLocation.getAddress();
            CacheManager.getInstance().setLon("" + longitude);
            CacheManager.getInstance().setLatitude("" + latitude);
            if (!StringUtils.isBlank(address)) {
                CacheManager.getInstance().setCurrentAddress(address);
            }
            if (!StringUtils.isBlank(cityCode)) {
                if (cityCode.startsWith("0"))
                    cityCode = cityCode.substring(1);

                CacheManager.getInstance().setCurrentCityCode(cityCode);
            }

            new Thread(new Runnable() {
                public void run() {
                    ApiClient.getInstance().getLocationInfo(longitude, latitude);
                }
            }).start();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).pushActivity(this);

        EMChatManager.getInstance().registerEventListener(this,
                new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage,
                        EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventDeliveryAck,
                        EMNotifierEvent.Event.EventReadAck});

        updateNewsBadge();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(this);
        ((DemoHXSDKHelper) DemoHXSDKHelper.getInstance()).popActivity(this);
    }

    @Override
    public void onEvent(EMNotifierEvent event) {

        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                EMMessage message = (EMMessage) event.getData();

                // 提示新消息
                HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                updateNewsBadgeOnUi();
                break;
            }
            case EventOfflineMessage: {
                updateNewsBadgeOnUi();
                break;
            }
            case EventConversationListChanged: {
                updateNewsBadgeOnUi();
                break;
            }
            default:
                break;
        }
    }

    private void updateNewsBadgeOnUi() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    updateNewsBadge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateNewsBadge() {
        int count = getUnreadCount();
        if (count > 0) {
            mNewsBadgeTV.setText(String.valueOf(count));
            mNewsBadgeTV.setVisibility(View.VISIBLE);
        } else {
            mNewsBadgeTV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取未读消息数
     */
    public int getUnreadCount() {
        int count = EMChatManager.getInstance().getUnreadMsgsCount();
        Map<String, EMConversation> map = EMChatManager.getInstance().getAllConversations();
        int removeCount = 0;
        for (EMConversation conversation : map.values()) {
            removeCount = conversation.getType() == EMConversation.EMConversationType.ChatRoom
                    ? removeCount + conversation.getUnreadMsgCount() : removeCount;
        }
        return count - removeCount;
    }
}
