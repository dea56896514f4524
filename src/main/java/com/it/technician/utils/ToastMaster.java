/*
 * Shows toasts through one shared static Toast, cancelling the previous one first so a new message
 * replaces it instead of queuing behind it.
 */
package com.it.technician.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast utilities
 * 
 */
public class ToastMaster {
    private static Toast toast;

    public static void showShortToast(Context context,  Object string, Object... args) {
        cancelToast();
        if (string != null) {
            // The message's toString is used as a String.format pattern: ("%d saved", 3) shows "3
            // saved", and a literal percent sign must be written %%.
            toast = Toast.makeText(context, String.format(string.toString(), args),
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showLongToast(Context context, Object string, Object... args) {
        cancelToast();
        if (string != null) {
            toast = Toast.makeText(context, String.format(string.toString(), args),
                    Toast.LENGTH_LONG);
            toast.show();
        }
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
