/*
 * Static getters that each look up one system service on the context returned by
 * Depends.getAppContext() and cast it to the matching manager class. Nothing is stored, so every
 * call repeats the lookup.
 */
package com.it.technician.utils;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Shortcuts to system services of the application context.
 */
public final class SystemService {

	/**
	 * The cast is not checked against the key, so each service constant must stay paired with its
	 * own manager type or a ClassCastException follows.
	 */
	public static WifiManager getWifiManager() {
		return (WifiManager) Depends.getAppContext().getSystemService(
				Context.WIFI_SERVICE);
	}

	public static ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) Depends.getAppContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
	}

	public static AlarmManager getAlarmManager() {
		return (AlarmManager) Depends.getAppContext().getSystemService(
				Context.ALARM_SERVICE);
	}

	public static LocationManager getLocationManager() {
		return (LocationManager) Depends.getAppContext().getSystemService(
				Context.LOCATION_SERVICE);
	}

	public static InputMethodManager getInputMethodManager() {
		return (InputMethodManager) Depends.getAppContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}

	public static TelephonyManager getTelephonyManager() {
		return (TelephonyManager) Depends.getAppContext().getSystemService(
				Context.TELEPHONY_SERVICE);
	}

	public static NotificationManager getNotificationManager() {
		return (NotificationManager) Depends.getAppContext().getSystemService(
				Context.NOTIFICATION_SERVICE);
	}
}
