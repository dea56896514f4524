// Stand-in for the Umeng update SDK: com.umeng.update.UmengUpdateAgent. update() asks the update server (the app's
// server, GET api.php/Common/checkUpdate -> {"versionCode":..,"versionName":..,"updateLog":..,"downloadUrl":..})
// off the main thread; when its versionCode is newer than the app's and not ignored, it shows the update dialog,
// whose buttons report 5 (update: opens downloadUrl), 6 (not now) or 7 (ignore this version) to the dialog listener.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.it.technician.api.Constants;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UmengUpdateAgent {
    private static final int UPDATE = 5, NOT_NOW = 6, IGNORE = 7;
    private static UmengDialogButtonListener dialogListener;

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(final Context context) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The check runs on any network, while the Umeng SDK by default checks only over Wi-Fi
        // until setUpdateOnlyWifi(false) is called.
        new Thread(new Runnable() {
            public void run() {
                try {
                    // No app key is sent and the request goes to the app's own server, whereas the
                    // Umeng SDK reads UMENG_APPKEY from the manifest and asks Umeng's update
                    // service.
                    HttpURLConnection connection = (HttpURLConnection) new URL(
                            Constants.serverUrl + "api.php/Common/checkUpdate").openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    final JSONObject info = new JSONObject(out.toString("UTF-8"));
                    final int versionCode = info.getInt("versionCode");
                    int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    final SharedPreferences prefs = context.getSharedPreferences("umeng_update", Context.MODE_PRIVATE);
                    if (versionCode > current && prefs.getInt("ignored", -1) != versionCode) {
                        mainHandler.post(new Runnable() {
                            public void run() {
                                showDialog(context, info, versionCode, prefs);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.w("UmengUpdateAgent", "update check failed", e);
                }
            }
        }).start();
    }

    private static void showDialog(final Context context, final JSONObject info, final int versionCode,
                                   final SharedPreferences prefs) {
        DialogInterface.OnClickListener buttons = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int status = which == DialogInterface.BUTTON_POSITIVE ? UPDATE
                        : which == DialogInterface.BUTTON_NEUTRAL ? IGNORE : NOT_NOW;
                if (status == UPDATE && info.optString("downloadUrl").length() > 0) {
                    // The update button only hands downloadUrl to an ACTION_VIEW intent, while the
                    // Umeng SDK downloads the package itself.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.optString("downloadUrl"))));
                }
                if (status == IGNORE) {
                    prefs.edit().putInt("ignored", versionCode).apply();
                }
                if (dialogListener != null) {
                    dialogListener.onClick(status);
                }
            }
        };
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + info.optString("versionName"))
                .setMessage(info.optString("updateLog"))
                .setPositiveButton("立即更新", buttons)
                .setNegativeButton("以后再说", buttons)
                .setNeutralButton("忽略该版", buttons)
                .show();
    }
}
