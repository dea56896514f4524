/*
 * Logs technician 13800000001 in before each order test and adds a visibility check that looks
 * views up by id.
 */
package com.it.technician.order;

import android.app.Activity;

import com.it.technician.ScreenTestBase;

import org.junit.Before;

/** Fresh stand-in server state, technician 101 logged in; screens are started as their callers start them. */
public abstract class OrderTestBase extends ScreenTestBase {

    @Before
    public void loginAs101() {
        login("13800000001");
    }

    static boolean visible(Activity a, int id) {
        return visible(a.findViewById(id));
    }
}
