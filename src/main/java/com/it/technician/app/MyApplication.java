/*
 * Sets up the app-wide services when the process starts and keeps static handles to itself, its
 * application context, the screen width and the Easemob chat helper. onCreate stores the instance
 * and the context first. It then calls initComponents, which starts image loading, emoji faces,
 * JPush, TalkingData and Easemob in that order. The push, device-info and Easemob methods read the
 * stored context, so they rely on onCreate having run. The remaining instance methods forward chat
 * account and logout calls to the one shared helper.
 */
package com.it.technician.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.easemob.EMCallBack;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.google.gson.Gson;
import com.it.technician.bean.ExtBean;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tendcloud.tenddata.TCAgent;
import com.yunva.imsdk.face.FaceConversionUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public class MyApplication extends Application {

    private static MyApplication instance;

    private static Context appContext;
    /**
     * Created when the class loads but only given a context in initEasemob; every chat account
     * getter, setter and logout below delegates to this single static helper.
     */
    public static DemoHXSDKHelper easemobHelper = new DemoHXSDKHelper();

    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread posts
     * it.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }

        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before initComponents so that getInstance and appContext are already set when the
        // initialisers and static helpers such as setPushAlias and getDeviceInfoJson read them.
        instance = this;
        appContext = this.getApplicationContext();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initComponents();
    }

    public void initComponents() {
        initImageLoader();
        initFaceConversion();
        initJPush();
        initTalkingData();
        initEasemob();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public static Context getAppContext() {
        return appContext;
    }

    // 加载图片
    private void initImageLoader() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Decoded images in memory are capped at the screen size, and only one size of each image
        // is kept. The memory cache takes 60% of the app's available memory. Disk files are named
        // by the MD5 of their URL and expire after 60*60*24*7 = 604800 seconds, which is one week.
        // LIFO ordering loads the most recently requested image first, and both the pool size and
        // the executor use 3 threads.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
                .memoryCacheExtraOptions(dm.widthPixels, dm.heightPixels)
                .memoryCacheSizePercentage(60)
                .diskCache(new LimitedAgeDiskCache(StorageUtils.getCacheDirectory(this, true), 60 * 60 * 24 * 7))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
                .taskExecutor(Executors.newFixedThreadPool(3))
                .build();
        ImageLoader.getInstance().init(config);
    }

    // 表情处理
    public void initFaceConversion() {
        FaceConversionUtil.getInstace().getFileText(getApplicationContext());
    }

    // 初始化极光推送
    private void initJPush() {
        // Debug mode is switched on before init, so the SDK's own startup is logged as well.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public static String tagAlias = "";

    /**
     * Registers the alias together with an empty tag set. The callback only logs the status, alias
     * and tags, so a failed registration is not retried here. It reads appContext, so it only
     * works after onCreate has run.
     */
    public static void setPushAlias(String alias) {
        Set<String> sets = new HashSet<>();
        JPushInterface.setAliasAndTags(appContext, alias, sets, new TagAliasCallback() {
            @Override
            public void gotResult(int status, String alias, Set<String> tags) {
                Utils.logDebug("极光初始化回调callBack: status:" + status + " alias:" + alias + " tags:" + tags);
            }
        });
    }

    public static void stopPush() {
        JPushInterface.stopPush(appContext);
    }

    // 初始化数据统计
    private void initTalkingData() {
        // Logging is switched on before the agent starts, and uncaught-exception reporting is
        // enabled only after init.
        TCAgent.LOG_ON = true;
        // 统计服务初始化
        TCAgent.init(this);
        TCAgent.setReportUncaughtExceptions(true);
    }

    /**
     * Returns a JSON string, serialised by Gson from an ExtBean, that holds the device model, the
     * Android release, the fixed client name Android and the app version name.
     */
    public String getDeviceInfoJson() {
        ExtBean b = new ExtBean();
        b.setDeviceModel(android.os.Build.MODEL);
        b.setDeviceOS(android.os.Build.VERSION.RELEASE);
        b.setUseClient("Android");
        b.setUseClientVer(AppUtils.getAppVersionName(appContext));

        return new Gson().toJson(b);
    }

    // 环信
    public void initEasemob() {
        // Hands the shared helper the application context stored in onCreate.
        easemobHelper.onInit(appContext);
    }
    public String getHXId() {
        return easemobHelper.getHXId();
    }

    public String getPassword() {
        return easemobHelper.getPassword();
    }

    public void setHXId(String hxId) {
        easemobHelper.setHXId(hxId);
    }

    public void setPassword(String pwd) {
        easemobHelper.setPassword(pwd);
    }

    // 退出登录
    public void logout(boolean isGCM, final EMCallBack callback) {
        // The flag and the callback are passed on unchanged; the outcome is reported only through
        // callback.
        easemobHelper.logout(isGCM, callback);
    }

    public static float screenWidth;
}
