package com.it.technician.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.it.technician.api.Constants;
import com.it.technician.app.MyApplication;

public class CacheManager {

    public static CacheManager instance;
    public static final String PREFS_NAME = "com_it_car";
    public static final String EXPIRED_PREFS_NAME = "com_it_car_expired";

    private Context context;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(MyApplication.getAppContext());
                }
            }
        }

        return instance;
    }

    public CacheManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getPrefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getDefaultPrefs() {
        return getPrefs(PREFS_NAME);
    }

    public SharedPreferences getExpiredPrefs() {
        return getPrefs(EXPIRED_PREFS_NAME);
    }

    public void putString2(String key, String value) {
        getDefaultPrefs().edit().putString(key, value).apply();
    }

    public String getString2(String key) {
        return getDefaultPrefs().getString(key, "");
    }

    public void putLong2(String key, long value) {
        getDefaultPrefs().edit().putLong(key, value).apply();
    }

    public long getLong2(String key) {
        return getDefaultPrefs().getLong(key, -1);
    }

    public void putInt2(String key, int value) {
        getDefaultPrefs().edit().putInt(key, value).apply();
    }

    public int getInt2(String key) {
        return getDefaultPrefs().getInt(key, -1);
    }

    public void putBoolean2(String key, boolean value) {
        getDefaultPrefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean2(String key) {
        return getDefaultPrefs().getBoolean(key, false);
    }

    public boolean isCacheExpired(String key, long period) {
        long time = getExpiredPrefs().getLong(key + "_expired", 0);
        boolean expired = (time < System.currentTimeMillis()) ||
                (Math.abs(time - System.currentTimeMillis()) > period);

        return expired;
    }

    public void setCacheExpiry(String key, long period) {
        getExpiredPrefs().edit().putLong(key + "_expired",
                System.currentTimeMillis() +  period).commit();
    }

    public void setCookie(String cookie) {
        putString2("cookie", cookie);
    }

    public String getCookie() {
        return getString2("cookie");
    }

    public void setToken(String token) {
        putString2("token", token);
    }

    public String getToken() {
        return getString2("token");
    }

    public void setRegisterToken(String token) {
        putString2("auth_token", token);
        try {
            putString2("register_token", RSAHelper.encryptWithPublicKey(token, Constants.rsaPublicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRegisterToken() {
        return getString2("register_token");
    }

    public String getAuthToken() {
        return getString2("auth_token");
    }

    public void setUserId(String userId) {
        putString2("user_id", userId);
    }

    public String getUserId() {
        return getString2("user_id");
    }

    public void setAutoUserId(String autoUserId) {
        putString2("auto_user_id", autoUserId);
    }

    public String getAutoUserId() {
        return getString2("auto_user_id");
    }

    public void setDeviceId(String deviceId) {
        putString2("deviceId", deviceId);
    }

    public String getDeviceId2() {
        String deviceId = getString2("deviceId");

        if (StringUtils.isBlank(deviceId)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // newer systems and a refused phone-state right give no hardware id: the hash below is used
                deviceId = null;
            }

            if (StringUtils.isBlank(deviceId)) {

                deviceId = MD5.encode(String.valueOf(
                        Build.DEVICE + Build.VERSION.RELEASE + System.currentTimeMillis()));

            }

            setDeviceId(deviceId);
        }

        return deviceId;
    }

    public void clearAll() {
        getDefaultPrefs().edit().clear().commit();
    }

    public void setRegisterPhone(String phoneNumber) {
        putString2("register_phone_number", phoneNumber);
    }

    public String getRegisterPhone() {
        return getString2("register_phone_number");
    }

    public void setPhoneNumber(String phoneNumber) {
        putString2("phone_number", phoneNumber);
    }

    public String getPhoneNumber() {
        return getString2("phone_number");
    }

    public void setEmail(String email) {
        putString2("email", email);
    }

    public String getEmail() {
        return getString2("email");
    }

    public void setChatId(String chatId) {
        putString2("chat_id", chatId);
    }

    public String getChatId() {
        return getString2("chat_id");
    }

    public void setHeadUrl(String headUrl) {
        putString2("head_url", headUrl);
    }

    public String getHeadUrl() {
        return getString2("head_url");
    }

    public void setRealName(String realName) {
        putString2("realName", realName);
    }

    public String getRealName() {
        String realName = getString2("realName");

        if (StringUtils.isBlank(realName)) {
            realName = "游客";
        }

        return realName;
    }

    public void setCityId(String cityId) {
        putString2("cityId", cityId);
    }

    public String getCityId() {
        String cityId = getString2("cityId");

        if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
            cityId = "23";
        }

        return cityId;
    }

    public void setPerAuthState(String perAuthState) {
        putString2("perAuthState", perAuthState);
    }

    public String getPerAuthState() {
        return getString2("perAuthState");
    }

    public void setPerAuthIdentityImg(String perAuthIdentityImg) {
        putString2("perAuthIdentityImg", perAuthIdentityImg);
    }

    public String getPerAuthIdentityImg() {
        return getString2("perAuthIdentityImg");
    }

    public void setEnterpriseId(String enterpriseId) {
        putString2("enterpriseId", enterpriseId);
    }

    public String getEnterpriseId() {
        return getString2("enterpriseId");
    }

    public void setEnterpriseName(String enterpriseName) {
        putString2("enterpriseName", enterpriseName);
    }

    public String getEnterpriseName() {
        return getString2("enterpriseName");
    }

    public void setEnterpriseLogoUrl(String enterpriseLogoUrl) {
        putString2("enterpriseLogo_Url", enterpriseLogoUrl);
    }

    public String getEnterpriseLogoUrl() {
        String logoUrl = getString2("enterpriseLogo_Url");

        if (!StringUtils.isBlank(logoUrl)) {
            logoUrl = "http://res.autoapp.example/" + logoUrl;
        } else {
            logoUrl = "";
        }

        return logoUrl;
    }

    public void setEnterpriseContactPerson(String person) {
        putString2("enterpriseContactPerson", person);
    }

    public String getEnterpriseContactPerson() {
        return getString2("enterpriseContactPerson");
    }

    public void setEnterprisePhone(String phone) {
        putString2("enterprisePhone", phone);
    }

    public String getEnterprisePhone() {
        return getString2("enterprisePhone");
    }

    public void setEnterpriseAuthState(String enterpriseAuthState) {
        putString2("enterpriseAuthState", enterpriseAuthState);
    }

    public String getEnterpriseAuthState() {
        return getString2("enterpriseAuthState");
    }

    public void setAdmin(boolean admin) {
        putBoolean2("isAdmin", admin);
    }

    public boolean isAdmin() {
        return getBoolean2("isAdmin");
    }

    public void setMusicEnabled(boolean enabled) {
        getDefaultPrefs().edit().putBoolean("music", enabled).apply();
    }

    public boolean isMusicEnabled() {
        return getDefaultPrefs().getBoolean("music", true);
    }

    public void setDisturbEnabled(boolean enabled) {
        getDefaultPrefs().edit().putBoolean("disturb", enabled).apply();
    }

    public boolean isDisturbEnabled() {
        return getDefaultPrefs().getBoolean("disturb", false);
    }

    public void setDisturbStartTime(String disturbStartTime) {
        putString2("disturb_start_time", disturbStartTime);
    }

    public String getDisturbStartTime() {
        return getString2("disturb_start_time");
    }

    public void setDisturbEndTime(String disturbEndTime) {
        putString2("disturb_end_time", disturbEndTime);
    }

    public String getDisturbEndTime() {
        return getString2("disturb_end_time");
    }

    public void setCurrentCityCode(String cityCode) {
        putString2("current_city_code", cityCode);
    }

    public String getCurrentCityCode() {
        return getString2("current_city_code");
    }

    public void setUsableCityCode(String usableCityCode) {
        putString2("usable_city_code", usableCityCode);
    }

    public String getUsableCityCode() {
        return getDefaultPrefs().getString("usable_city_code", "23");
    }

    public void setLon(String lon) {
        putString2("lon", lon);
    }

    public String getLon() {
        return getString2("lon");
    }

    public void setLatitude(String latitude) {
        putString2("la", latitude);
    }

    public String getLatitude() {
        return getString2("la");
    }

    public void setCurrentAddress(String currentAddress) {
        putString2("current_address", currentAddress);
    }

    public String getCurrentAddress() {
        return getString2("current_address");
    }

    public void setChatUserListInfo(String chatUserInfo) {
        putString2("chat_user_list_info", chatUserInfo);
    }

    public String getChatUserListInfo() {
        return getString2("chat_user_list_info");
    }

    public void addLoginPhone(String newPhone) {
        String phones = getLoginPhones();

        if (!StringUtils.isBlank(phones)) {
            String[] phoneArray = phones.split(",");

            for (String p : phoneArray) {
                if (!StringUtils.isBlank(p)) {
                    if (p.equals(newPhone)) {
                        return;
                    }
                }
            }

            newPhone = phones + "," + newPhone;
        }

        getPrefs("login_phone").edit().putString("phones", newPhone).apply();
    }

    public String getLoginPhones() {
        return getPrefs("login_phone").getString("phones", "");
    }

    public void setVerificationCode(String verificationCode) {
        putString2("verification_code", verificationCode);
    }

    public String getVerificationCode() {
        return getString2("verification_code");
    }

    public void setVerificationCodeTime(long verificationCodeTime) {
        putLong2("verification_code_time", verificationCodeTime);
    }

    public long getVerificationCodeTime() {
        return getLong2("verification_code_time");
    }

    public void setHotCar(String hotCar) {
        putString2("hot_car", hotCar);
    }

    public String getHotCar() {
        return getString2("hot_car");
    }

    public void setSendCount(String orderId, int count) {
        putInt2("send_count_" + orderId, count);
    }

    public int getSendCount(String orderId) {
        return getInt2("send_count_" + orderId);
    }

    public void setTopCarId(String topCarId) {
        putString2("top_car_id", topCarId);
    }

    public String getTopCarId() {
        return getString2("top_car_id");
    }

    public void setTopCarName(String topCarName) {
        putString2("top_car_name", topCarName);
    }

    public String getTopCarName() {
        return getString2("top_car_name");
    }


}
