/*
 * Hands out the application Context supplied by MyApplication.getAppContext.
 */
package com.it.technician.utils;

import android.content.Context;

import com.it.technician.app.MyApplication;

public final class Depends
{
    public static final Context getAppContext()
    {
        return MyApplication.getAppContext();
    }
}
