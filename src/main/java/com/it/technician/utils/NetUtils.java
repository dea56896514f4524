/*
 * Answers connectivity questions from the active network reported by the ConnectivityManager, and
 * reads the Wi-Fi connection's MAC address from the WifiManager; both managers come from
 * SystemService.
 */
package com.it.technician.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public class NetUtils {
	public static boolean isNetworkAvailable(){

        NetworkInfo info = getActiveNetworkInfo();
        // No active network gives false instead of dereferencing null.
        return (info != null) && info.isAvailable();
    }
	
    public static String getNetworkTypeName() {
        NetworkInfo info = getActiveNetworkInfo();
        return (info == null)? "None": info.getTypeName();
    }
    
    public static String getMacAddress() {
        WifiInfo wifiInfo = SystemService.getWifiManager().getConnectionInfo();
        // Kept only when getConnectionInfo returns null; otherwise the platform's value is
        // returned as is.
        String macAddr = "00000000";
        if (wifiInfo != null) {
            macAddr = wifiInfo.getMacAddress();
        }
        return macAddr;

    }

    public static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connected = SystemService.getConnectivityManager();
        return connected.getActiveNetworkInfo();
    }
}
