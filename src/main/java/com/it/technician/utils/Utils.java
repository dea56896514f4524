/*
 * Stateless helpers, apart from the shared tap timestamp. The time texts all go through parseDate,
 * which gives null for any text that is not a server time, so each formatter falls back to the
 * input instead of failing. The picture helpers decode files at reduced size, choose a JPEG
 * quality, and resolve or crop gallery Uris.
 */
package com.it.technician.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.it.car.widgets.date.JCalendar;
import com.it.technician.api.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: logging, tap debounce, server time texts, pictures and
 * the phone dialer. Server times are "yyyy-MM-dd HH:mm:ss".
 */
public class Utils {
    private static final String TAG = "technician";
    private static final long CLICK_INTERVAL = 500;
    /**
     * Shared by every screen, so a tap anywhere counts against the next tap everywhere.
     */
    private static long lastClickTime;

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * False for a second tap within half a second of the last allowed one.
     */
    public static synchronized boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        // Measured from the last allowed tap only: taps at 0, 300 and 600 ms give true, false,
        // true, since 600 - 0 is not under 500.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    private static Date parseDate(String time) {
        try {
            // A new format per call, so no SimpleDateFormat instance is shared between threads; a
            // null text throws inside and also yields null.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "刚刚", "5分钟前", "3小时前", "2天前", or the date itself when a month or more has passed.
     * A text that is not a server time comes back unchanged.
     */
    public static String formatDateStringAgo(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return StringUtils.nullToEmpty(time);
        }
        // Whole minutes, rounded down; a future time gives a negative count and so "刚刚". 90
        // minutes gives "1小时前", and 47 hours gives "1天前".
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            // 30 days (43200 minutes) or more fall through to the plain date.
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The time to the minute, e.g. "2015-06-01 14:30".
     */
    public static String formatDateWithHour(String time) {
        Date date = parseDate(time);
        if (date == null) {
            return StringUtils.nullToEmpty(time);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * A duration in minutes as text, e.g. "1590" gives "1天2小时30分钟".
     */
    public static String formatDuration(String duration) {
        try {
            int minutes = Integer.parseInt(duration.trim());
            // 1590 splits as 1590 / 1440 = 1 day, 150 / 60 = 2 hours and 1590 % 60 = 30 minutes.
            // "0" or a negative count gives "", since buildDurationString drops every part that is
            // not positive.
            return buildDurationString(minutes / (24 * 60), minutes % (24 * 60) / 60, minutes % 60);
        } catch (Exception e) {
            // A text that is not an integer, or null, comes back through StringUtils.nullToEmpty.
            return StringUtils.nullToEmpty(duration);
        }
    }

    /**
     * How long after from the time to came, e.g. "3天后", "2小时后", "10分钟后".
     */
    public static String formatTimeUntil(String from, String to) {
        Date start = parseDate(from);
        Date end = parseDate(to);
        if (start == null || end == null) {
            return StringUtils.nullToEmpty(to);
        }
        // Negative gaps are clamped, so a to before from gives "0分钟后"; 150 minutes gives "2小时后".
        long minutes = Math.max(0, (end.getTime() - start.getTime()) / 60000);
        if (minutes >= 24 * 60) {
            return minutes / (24 * 60) + "天后";
        } else if (minutes >= 60) {
            return minutes / 60 + "小时后";
        }
        return minutes + "分钟后";
    }

    /**
     * Parts that are zero or negative are left out, e.g. (0, 2, 0) gives "2小时" and all zeros give
     * "".
     */
    public static String buildDurationString(int days, int hours, int minutes) {
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("小时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分钟");
        }
        return sb.toString();
    }

    /**
     * Null when the text is not a server time.
     */
    public static JCalendar parseCalendar(String time) {
        Date date = parseDate(time);
        return date == null ? null : new JCalendar(date);
    }

    public static boolean isHttpUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /**
     * Decodes the picture scaled down by a power of two so that its longer side is at most
     * maxSize pixels. Null when the file cannot be decoded.
     */
    public static Bitmap loadSampledBitmap(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass only fills outWidth and outHeight, without allocating pixels.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // For 4000 x 3000 with maxSize 1000, 4000 and 2000 are above 1000 but 1000 is not, so
        // sample is 4 and the bitmap is 1000 x 750. A maxSize of 0 or less keeps sample 1.
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / sample > maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * JPEG quality for an upload: big pictures are squeezed harder.
     */
    public static int getCompressQuality(Bitmap bitmap) {
        // getByteCount measures decoded pixel memory, not file size: a 1024 x 1024 ARGB_8888
        // bitmap is exactly 4 MB and still gets 80.
        return bitmap.getByteCount() > 4 * 1024 * 1024 ? 60 : 80;
    }

    /**
     * The file path behind a gallery or file Uri, or null.
     */
    public static String getRealPathFromUri(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Other Uris are queried for the media DATA column; the first row's value is used, and the
        // cursor is closed after reading.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Opens the system cropper for a square picture; the result (Bitmap extra "data") comes back
     * with request code Constants.thirdRequestCode.
     */
    public static void cropImage(Uri uri, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Asks the cropper to put the 300 x 300 bitmap in the result instead of writing a file.
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, Constants.thirdRequestCode);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
