/*
 * Wraps Android SharedPreferences as the app's local store for session, profile, location,
 * settings and per-order values. Most keys live in the default file "com_it_car", expiry deadlines
 * in a second file, and previously used login phones in a third named "login_phone". The typed
 * getters share fixed defaults (empty string, -1, false), so a never-written key reads as blank or
 * -1 rather than null, and several named getters replace blanks with fallbacks. Most writes go
 * through apply(), which saves asynchronously, while setCacheExpiry and clearAll use commit(). The
 * singleton is bound to the application context, so it lives as long as the process.
 */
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
        // Created under the class lock with a second null check; it uses the application context
        // rather than an activity, so the long-lived instance holds no screen.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(MyApplication.getAppContext());
                }
            }
        }

        return instance;
    }

    /**
     * The constructor is public, so other instances can exist; any instance opening the same file
     * names reads and writes the same preferences.
     */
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

    public void putString(String key, String value) {
        getDefaultPrefs().edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // Keys never written read as "", which is why callers test with StringUtils.isBlank rather
        // than for null.
        return getDefaultPrefs().getString(key, "");
    }

    public void putLong(String key, long value) {
        getDefaultPrefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        // -1 marks a missing value; getVerificationCodeTime and getSendCount pass it through when
        // nothing was stored.
        return getDefaultPrefs().getLong(key, -1);
    }

    public void putInt(String key, int value) {
        getDefaultPrefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return getDefaultPrefs().getInt(key, -1);
    }

    public void putBoolean(String key, boolean value) {
        getDefaultPrefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // Missing flags read as false, so isAdmin is false until setAdmin(true) is called.
        return getDefaultPrefs().getBoolean(key, false);
    }

    public boolean isCacheExpired(String key, long period) {
        // The stored value is a deadline, set to now plus period by setCacheExpiry. A missing key
        // reads 0, which is always in the past, so keys that were never set count as expired.
        long time = getExpiredPrefs().getLong(key + "_expired", 0);
        // Expired if the deadline has passed, or if it lies more than period ahead, e.g. after the
        // clock was set back. Example: setting at 1,000,000 with period 60,000 stores 1,060,000;
        // at 1,030,000 the deadline is 30,000 ahead, so the value is fresh; at 1,070,000 it has
        // passed, so it is expired. Pass the same period to both methods.
        boolean expired = (time < System.currentTimeMillis()) ||
                (Math.abs(time - System.currentTimeMillis()) > period);

        return expired;
    }

    public void setCacheExpiry(String key, long period) {
        // commit() blocks until the file is written, unlike the apply() used by the typed setters.
        getExpiredPrefs().edit().putLong(key + "_expired",
                System.currentTimeMillis() +  period).commit();
    }

    public void setCookie(String cookie) {
        putString("cookie", cookie);
    }

    public String getCookie() {
        return getString("cookie");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public String getToken() {
        return getString("token");
    }

    public void setRegisterToken(String token) {
        // The plain token is stored as auth_token first; if RSA encryption throws, register_token
        // keeps its previous value while auth_token is already updated.
        putString("auth_token", token);
        try {
            putString("register_token", RSAHelper.encryptWithPublicKey(token, Constants.rsaPublicKey));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRegisterToken() {
        return getString("register_token");
    }

    public String getAuthToken() {
        return getString("auth_token");
    }

    public void setUserId(String userId) {
        putString("user_id", userId);
    }

    public String getUserId() {
        return getString("user_id");
    }

    public void setAutoUserId(String autoUserId) {
        putString("auto_user_id", autoUserId);
    }

    public String getAutoUserId() {
        return getString("auto_user_id");
    }

    public void setDeviceId(String deviceId) {
        putString("deviceId", deviceId);
    }

    public String getDeviceId() {
        // A stored id always wins; the lookup below runs only while no id is stored.
        String deviceId = getString("deviceId");

        if (StringUtils.isBlank(deviceId)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                deviceId = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // newer systems and a refused phone-state right give no hardware id: the hash below is used
                deviceId = null;
            }

            if (StringUtils.isBlank(deviceId)) {

                // The fallback hashes the device name, OS release and current time, so each
                // generation gives a different id. Saving it below is what keeps it stable across
                // calls until clearAll removes it.
                deviceId = MD5.encode(String.valueOf(
                        Build.DEVICE + Build.VERSION.RELEASE + System.currentTimeMillis()));

            }

            setDeviceId(deviceId);
        }

        return deviceId;
    }

    public void clearAll() {
        // Only the default file is cleared; cache deadlines and the login phone list live in their
        // own files and survive it.
        getDefaultPrefs().edit().clear().commit();
    }

    public void setRegisterPhone(String phoneNumber) {
        putString("register_phone_number", phoneNumber);
    }

    public String getRegisterPhone() {
        return getString("register_phone_number");
    }

    public void setPhoneNumber(String phoneNumber) {
        putString("phone_number", phoneNumber);
    }

    public String getPhoneNumber() {
        return getString("phone_number");
    }

    public void setEmail(String email) {
        putString("email", email);
    }

    public String getEmail() {
        return getString("email");
    }

    public void setChatId(String chatId) {
        putString("chat_id", chatId);
    }

    public String getChatId() {
        return getString("chat_id");
    }

    public void setHeadUrl(String headUrl) {
        putString("head_url", headUrl);
    }

    public String getHeadUrl() {
        return getString("head_url");
    }

    public void setRealName(String realName) {
        putString("realName", realName);
    }

    public String getRealName() {
        String realName = getString("realName");

        if (StringUtils.isBlank(realName)) {
            // A fixed guest name is returned when no real name is stored, so this getter never
            // gives blank.
            realName = "游客";
        }

        return realName;
    }

    public void setCityId(String cityId) {
        putString("cityId", cityId);
    }

    public String getCityId() {
        String cityId = getString("cityId");

        // Both blank and "0" fall back to city id "23".
        if (StringUtils.isBlank(cityId) || cityId.equals("0")) {
            cityId = "23";
        }

        return cityId;
    }

    public void setPerAuthState(String perAuthState) {
        putString("perAuthState", perAuthState);
    }

    public String getPerAuthState() {
        return getString("perAuthState");
    }

    public void setPerAuthIdentityImg(String perAuthIdentityImg) {
        putString("perAuthIdentityImg", perAuthIdentityImg);
    }

    public String getPerAuthIdentityImg() {
        return getString("perAuthIdentityImg");
    }

    public void setEnterpriseId(String enterpriseId) {
        putString("enterpriseId", enterpriseId);
    }

    public String getEnterpriseId() {
        return getString("enterpriseId");
    }

    public void setEnterpriseName(String enterpriseName) {
        putString("enterpriseName", enterpriseName);
    }

    public String getEnterpriseName() {
        return getString("enterpriseName");
    }

    public void setEnterpriseLogoUrl(String enterpriseLogoUrl) {
        putString("enterpriseLogo_Url", enterpriseLogoUrl);
    }

    public String getEnterpriseLogoUrl() {
        String logoUrl = getString("enterpriseLogo_Url");

        if (!StringUtils.isBlank(logoUrl)) {
            // The stored value is a relative path, and the resource host prefix is added on read;
            // a blank value stays "".
            logoUrl = "http://res.autoapp.example/" + logoUrl;
        } else {
            logoUrl = "";
        }

        return logoUrl;
    }

    public void setEnterpriseContactPerson(String person) {
        putString("enterpriseContactPerson", person);
    }

    public String getEnterpriseContactPerson() {
        return getString("enterpriseContactPerson");
    }

    public void setEnterprisePhone(String phone) {
        putString("enterprisePhone", phone);
    }

    public String getEnterprisePhone() {
        return getString("enterprisePhone");
    }

    public void setEnterpriseAuthState(String enterpriseAuthState) {
        putString("enterpriseAuthState", enterpriseAuthState);
    }

    public String getEnterpriseAuthState() {
        return getString("enterpriseAuthState");
    }

    public void setAdmin(boolean admin) {
        putBoolean("isAdmin", admin);
    }

    public boolean isAdmin() {
        return getBoolean("isAdmin");
    }

    public void setMusicEnabled(boolean enabled) {
        getDefaultPrefs().edit().putBoolean("music", enabled).apply();
    }

    public boolean isMusicEnabled() {
        // Music defaults to on, and disturb mode (below) to off, when never set.
        return getDefaultPrefs().getBoolean("music", true);
    }

    public void setDisturbEnabled(boolean enabled) {
        getDefaultPrefs().edit().putBoolean("disturb", enabled).apply();
    }

    public boolean isDisturbEnabled() {
        return getDefaultPrefs().getBoolean("disturb", false);
    }

    public void setDisturbStartTime(String disturbStartTime) {
        putString("disturb_start_time", disturbStartTime);
    }

    /**
     * Expected in the form "H:00"; AppUtils.isOutsideDisturbTime strips ":00" and parses the hour,
     * using 20 and 8 when the start and end are blank.
     */
    public String getDisturbStartTime() {
        return getString("disturb_start_time");
    }

    public void setDisturbEndTime(String disturbEndTime) {
        putString("disturb_end_time", disturbEndTime);
    }

    public String getDisturbEndTime() {
        return getString("disturb_end_time");
    }

    public void setCurrentCityCode(String cityCode) {
        putString("current_city_code", cityCode);
    }

    public String getCurrentCityCode() {
        return getString("current_city_code");
    }

    public void setUsableCityCode(String usableCityCode) {
        putString("usable_city_code", usableCityCode);
    }

    public String getUsableCityCode() {
        // Unlike getCityId, "23" is used only when the key was never written; a stored empty
        // string comes back as it is.
        return getDefaultPrefs().getString("usable_city_code", "23");
    }

    public void setLon(String lon) {
        putString("lon", lon);
    }

    public String getLon() {
        return getString("lon");
    }

    public void setLatitude(String latitude) {
        putString("la", latitude);
    }

    public String getLatitude() {
        return getString("la");
    }

    public void setCurrentAddress(String currentAddress) {
        putString("current_address", currentAddress);
    }

    public String getCurrentAddress() {
        return getString("current_address");
    }

    public void setChatUserListInfo(String chatUserInfo) {
        putString("chat_user_list_info", chatUserInfo);
    }

    public String getChatUserListInfo() {
        return getString("chat_user_list_info");
    }

    public void addLoginPhone(String newPhone) {
        // Phones are kept as one comma-separated string. Example: with "111,222", adding "333"
        // stores "111,222,333"; adding "222" returns without writing; with no list yet, "333" is
        // stored alone.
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
        putString("verification_code", verificationCode);
    }

    public String getVerificationCode() {
        return getString("verification_code");
    }

    public void setVerificationCodeTime(long verificationCodeTime) {
        putLong("verification_code_time", verificationCodeTime);
    }

    public long getVerificationCodeTime() {
        return getLong("verification_code_time");
    }

    public void setHotCar(String hotCar) {
        putString("hot_car", hotCar);
    }

    public String getHotCar() {
        return getString("hot_car");
    }

    public void setSendCount(String orderId, int count) {
        // Uses one int key per order, e.g. "send_count_42"; getSendCount gives -1 for an order
        // never set.
        putInt("send_count_" + orderId, count);
    }

    public int getSendCount(String orderId) {
        return getInt("send_count_" + orderId);
    }

    public void setTopCarId(String topCarId) {
        putString("top_car_id", topCarId);
    }

    public String getTopCarId() {
        return getString("top_car_id");
    }

    public void setTopCarName(String topCarName) {
        putString("top_car_name", topCarName);
    }

    public String getTopCarName() {
        return getString("top_car_name");
    }


}
