/*
 * Collects app-wide helpers for the technician client. They map service-type codes ("0", "1", "2",
 * "3", "99") and type ints to labels and drawables, build image URLs for ImageLoader, read package
 * metadata, format prices, check the do-not-disturb window and log in to the Easemob chat server.
 * Several helpers read state through CacheManager's singleton (user id, disturb settings), so
 * their results change with whatever was last stored there. Static and instance methods are mixed;
 * the instance ones are reached through getInstance().
 */
package com.it.technician.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ImageView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.it.car.widgets.date.JCalendar;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.io.File;
import java.text.DecimalFormat;

public class AppUtils {

    public static final int TYPE_BASIC = 1;
    public static final int TYPE_COMPREHENSIVE = 2;//全面
    public static final int TYPE_FAST = 3;//快捷

    public static AppUtils instance;

    /**
     * Lazily creates the shared instance; the second null check under the class lock stops a
     * thread that waited for the lock from creating another one.
     */
    public static AppUtils getInstance() {
        if (instance == null) {
            synchronized (AppUtils.class) {
                if (instance == null) {
                    instance = new AppUtils();
                }
            }
        }

        return instance;
    }

    public int getTypeIcon(int type) {
        // ic_4s is the fallback, so TYPE_BASIC and any unknown type both yield it; only 2 and 3
        // pick other icons.
        int resId = R.drawable.ic_4s;

        switch (type) {
            case AppUtils.TYPE_BASIC:
                break;
            case AppUtils.TYPE_COMPREHENSIVE:
                resId = R.drawable.ic_comprehensive;
                break;
            case AppUtils.TYPE_FAST:
                resId = R.drawable.ic_fast;
                break;
        }

        return resId;
    }

    public static boolean isLoggedIn() {
        // A user counts as logged in as soon as a non-blank user id is cached; the id is not
        // checked against the server here.
        return !StringUtils.isBlank(CacheManager.getInstance().getUserId());
    }

    public void displayImage(String url, ImageAware imageAware, DisplayImageOptions options) {
        // Blank urls are skipped, so the view keeps whatever it already showed; other values are
        // treated as relative paths and get the fixed resource host prefix.
        if (!StringUtils.isBlank(url)) {
            ImageLoader.getInstance().displayImage("http://res.autoapp.example/" + url,
                    imageAware, options);
        }

    }

    public static String getServiceTypeName(String shopServiceType) {
        // Unknown codes give an empty label. shopServiceType must not be null, since equals is
        // called on it directly.
        String serviceTypeName = "";

        if (shopServiceType.equals("0")) {
            serviceTypeName = "保养";
        } else if (shopServiceType.equals("1")) {
            serviceTypeName = "维修";
        } else if (shopServiceType.equals("2")) {
            serviceTypeName = "美容";
        } else if (shopServiceType.equals("3")) {
            serviceTypeName = "改装";
        } else if (shopServiceType.equals("99")) {
            serviceTypeName = "活动";
        }

        return serviceTypeName;
    }

    public static int getOrderTypeBackground(String shopServiceType) {
        // Blank or unknown codes fall back to the maintenance background, the same drawable as
        // code "0"; the codes match those in getServiceTypeName.
        int backgroundId = R.drawable.order_type_maintenance_bg;

        if (!StringUtils.isBlank(shopServiceType)) {

            if (shopServiceType.equals("0")) {
                backgroundId = R.drawable.order_type_maintenance_bg;
            } else if (shopServiceType.equals("1")) {
                backgroundId = R.drawable.order_type_fix_bg;
            } else if (shopServiceType.equals("2")) {
                backgroundId = R.drawable.order_type_facial_bg;
            } else if (shopServiceType.equals("3")) {
                backgroundId = R.drawable.order_type_refit_bg;
            } else if (shopServiceType.equals("99")) {
                backgroundId = R.drawable.order_type_suit_bg;
            }
        }

        return backgroundId;
    }

    public static String getAppVersionName(Context context) {
        // Returns "" if the package lookup fails, because the exception is only printed.
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getChannelId(Context context) {
        String channelId = null;

        try {
            // GET_META_DATA is needed, otherwise metaData comes back null and the channel id
            // cannot be read from the manifest.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if ( appInfo.metaData != null) {
                channelId = appInfo.metaData.getString("TD_CHANNEL_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing key, a blank value or a failed lookup all fall back to "iCar", so callers
        // never get null.
        if (StringUtils.isBlank(channelId)) {
            channelId = "iCar";
        }

        return channelId;
    }

    public static String formatPrice(String price) {

        // Example: "12.5" gives "12.50", and "0.5" gives "0.50" because "#0" keeps one integer
        // digit; blank or unparsable input such as "abc" gives "0.00".
        if (!StringUtils.isBlank(price)) {
            try {
                double d = Double.parseDouble(price);
                return new DecimalFormat("#0.00").format(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "0.00";
    }

    public static boolean isOutsideDisturbTime() {
        // Starts true, so with disturb mode off, or if any step below throws, the method reports
        // being outside the quiet window.
        boolean isOutside = true;

        if (CacheManager.getInstance().isDisturbEnabled()) {
            try {
                String start = CacheManager.getInstance().getDisturbStartTime();
                String end = CacheManager.getInstance().getDisturbEndTime();

                if (StringUtils.isBlank(start)) {
                    start = "20:00";//晚上8点
                }
                if (StringUtils.isBlank(end)) {
                    end = "8:00";//早上8点
                }

                // Hours are stored as "H:00", and stripping ":00" leaves the bare hour for
                // parseInt. A value like "8:30" keeps its colon, parseInt throws, and the catch
                // leaves the result true.
                start = start.replace(":00", "");
                end = end.replace(":00", "");
                int s = Integer.parseInt(start);
                int e = Integer.parseInt(end);

                int now = JCalendar.getInstance().getHour();

                // The OR treats the window as wrapping past midnight. With the defaults 20 and 8:
                // hour 22 passes 22 >= 20, so it is inside; hour 9 fails both tests, so it is
                // outside; hour 8 matches e inclusively, so it is inside.
                if (now >= s || now <= e) {
                    isOutside = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return isOutside;
    }

    public void displayThumbnail(String url, ImageView imageView, int size) {
        if (!StringUtils.isBlank(url)) {

            if (!url.startsWith("http://")) {
                url = "http://img.autoapp.example/" + url + "@" + size + "w_" + size + "h";
            }

            ImageLoader.getInstance().displayImage(url, imageView, Constants.loadingPicOptions);
        }
    }

    public void displayFullImage(String url, ImageView imageView) {
        if (!StringUtils.isBlank(url)) {

            if (!url.startsWith("http://")) {
                // Same rewrite as displayThumbnail, but with the "@!max" suffix instead of a size.
                url = "http://img.autoapp.example/" + url + "@!max";
            }

            ImageLoader.getInstance().displayImage(url, imageView, Constants.loadingPicOptions);
        }
    }

    public boolean isBeautyOrRefit(String shopServiceType) {
        // Calls equals on the argument, so null input throws; the same holds for
        // isPrimaryServiceType.
        return shopServiceType.equals("2") || shopServiceType.equals("3");
    }

    public boolean isPrimaryServiceType(String shopServiceType) {
        // Matches codes 0, 2 and 3; "1" and "99" are excluded.
        return shopServiceType.equals("0") ||
                shopServiceType.equals("2") ||
                shopServiceType.equals("3");
    }

    public void createAppDirectory(Context context) {
        try {
            // The directory is only created when external storage is mounted; otherwise a toast
            // with the NoSD string is shown and nothing is created.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File path = new File(Environment.getExternalStorageDirectory() + Constants.appDir);

                if (!path.exists()) {
                    path.mkdirs();
                }
            } else {
                ToastMaster.showShortToast(context, context.getResources().getString(R.string.NoSD));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String hashUserKey(String uid) {
        // The "U" and "T" prefixes make the user key and the token key differ for the same uid;
        // the MD5.encode output is lowercased.
        return MD5.encode("U" + uid).toLowerCase();
    }

    public String hashTokenKey(String uid) {
        return MD5.encode("T" + uid).toLowerCase();
    }

    public void loginEasemob(final Activity activity) {
        // The token-style hash of the cached user id serves as both the chat user name and the
        // password.
        final String hashedUserKey = AppUtils.getInstance().hashTokenKey(CacheManager.getInstance().getUserId());

        EMChatManager.getInstance().login(hashedUserKey, hashedUserKey, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                // The callback may arrive off the main thread, so loading groups and conversations
                // is posted to the activity's UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EMGroupManager.getInstance().loadAllGroups();
                        EMChatManager.getInstance().loadAllConversations();
                        Utils.logDebug("登陆聊天服务器成功！");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // Failure is only logged; the code and message are not passed back to the caller.
                Utils.logDebug("登陆聊天服务器失败！");
            }
        });
    }

    public void refreshApiClient() {
        // fetchUserInfo runs on a new background thread, so the caller returns at once and gets no
        // result or error from it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().fetchUserInfo();
            }
        }).start();
    }

}
