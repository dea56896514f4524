/*
 * Drives the do-not-disturb screen and checks that its switch and two hour wheels write to
 * CacheManager and are read back when the screen reopens. It then checks the about screen's
 * version text and the title bar WebActivity shows for each way it is opened.
 */
package com.it.technician.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import antistatic.spinnerwheel.WheelVerticalView;

import com.it.technician.R;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;

import java.util.Calendar;

import org.junit.Test;

/** The do-not-disturb hours, and the about screen with its web pages. */
public class SettingsTest extends LoginTestBase {

    @Test
    public void switchAndWheelsAreSavedAndRead() throws Exception {
        SetNotDisturbTimeActivity a = start(SetNotDisturbTimeActivity.class, intent(SetNotDisturbTimeActivity.class));
        // Before anything is set, the screen shows the defaults 20:00 and 8:00.
        assertEquals("20:00", text(a, R.id.startTimeTV));
        assertEquals("8:00", text(a, R.id.endTimeTV));
        // With the switch off, every hour counts as outside the disturb time.
        assertTrue(AppUtils.isOutsideDisturbTime()); // switched off

        click(a, R.id.switchBtn);
        ((WheelVerticalView) a.findViewById(R.id.leftWheel)).setCurrentItem(1);
        ((WheelVerticalView) a.findViewById(R.id.rightWheel)).setCurrentItem(4);
        // Turning the wheels updates the labels and the cache at once, with no save step: left
        // item 1 reads 19:00 and right item 4 reads 10:00.
        assertEquals("19:00", text(a, R.id.startTimeTV));
        assertEquals("10:00", text(a, R.id.endTimeTV));
        assertTrue(CacheManager.getInstance().isDisturbEnabled());
        assertEquals("19:00", CacheManager.getInstance().getDisturbStartTime());
        assertEquals("10:00", CacheManager.getInstance().getDisturbEndTime());
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The window 19:00 to 10:00 crosses midnight, so only hours strictly between 10 and 19 are
        // outside it: at 15 this is true, at 10 or 19 it is false.
        assertEquals(hour < 19 && hour > 10, AppUtils.isOutsideDisturbTime());

        // A fresh screen restores both the label and the wheel position from the cache.
        SetNotDisturbTimeActivity again = start(SetNotDisturbTimeActivity.class, intent(SetNotDisturbTimeActivity.class));
        assertEquals("19:00", text(again, R.id.startTimeTV));
        assertEquals(4, ((WheelVerticalView) again.findViewById(R.id.rightWheel)).getCurrentItem());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheCopyrightPage() throws Exception {
        SetAboutYiXiuMasterActivity about = start(SetAboutYiXiuMasterActivity.class, intent(SetAboutYiXiuMasterActivity.class));
        assertEquals("版本号：1.07", text(about, R.id.versionTV));
        click(about, R.id.CopyrightInformationLayout);
        Intent i = started(about, WebActivity.class);
        assertEquals(2, i.getIntExtra("fromWhich", 0));
        assertEquals("http://portal.example/Public/banquan.html", i.getStringExtra("url"));
        WebActivity web = start(WebActivity.class, i);
        assertEquals(str(R.string.copyRightInfo), text(web, R.id.titleTV));

        RegisterActivity reg = start(RegisterActivity.class, intent(RegisterActivity.class));
        click(reg, R.id.protocolTV);
        web = next(reg, WebActivity.class);
        assertEquals(str(R.string.yiXiuProtocol), text(web, R.id.titleTV));
        // A page opened from the register screen's protocol link keeps its title bar.
        assertFalse(web.findViewById(R.id.publicTittle).getVisibility() == View.GONE);

        web = start(WebActivity.class, intent(WebActivity.class).putExtra("url", "http://portal.example/"));
        // Opened with a url and no fromWhich, the page hides its title bar.
        assertEquals(View.GONE, web.findViewById(R.id.publicTittle).getVisibility());
    }
}
