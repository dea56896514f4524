/*
 * Adds login and camera helpers for the authentication screens. loginAs resets the server, logs in
 * one of the seeded technicians and loads their profile. takePhoto walks the photo dialog and
 * hands a freshly written JPEG to the activity as a camera result.
 */
package com.it.technician.authentication;

import static com.it.technician.TestUtil.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.it.technician.R;
import com.it.technician.ScreenTestBase;
import com.it.technician.TestUtil;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.utils.WebUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Screens are started with the Intents their callers build. */
public abstract class AuthTestBase extends ScreenTestBase {

    /** Seeded technicians: 101 admin of 201 (approved, one certificate), 102 member of 201, 103 no enterprise, 104 admin of 202. */
    static void loginAs(String userId) {
        WebUtils.httpPost(Constants.apiUrl + "/__test/reset", null, null);
        // The phone is "1380000000" plus the id's third character, so "101" logs in as
        // 13800000001; the id needs at least three characters.
        login("1380000000" + userId.charAt(2));
        // Loads the user info right after login, before any screen starts.
        ApiClient.getInstance().fetchUserInfo();
    }

    /** Taps the slot, picks the camera in the photo dialog and answers with a fresh JPEG, as the camera would. */
    static void takePhoto(Activity a, View slot) throws Exception {
        while (shadowOf(a).getNextStartedActivityForResult() != null) ;
        // The empty loop above drains earlier start requests, so the request taken below is the
        // one this tap made.
        click(slot);
        // The first click can leave ButterKnife's static guard off, so it is turned back on before
        // the dialog row is clicked.
        TestUtil.enableClicks();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout1));
        // The camera request may be started after the click returns, so the test polls with peek,
        // which leaves it queued, and only then takes it.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        File shot = new File(Constants.imageFilePath);
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A 40 by 40 bitmap is compressed as JPEG at quality 80 into the file at
            // Constants.imageFilePath.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // answered with the request code it was started with (camera intents all look alike to receiveResult)
        java.lang.reflect.Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        // onActivityResult is protected, so it is called by reflection with the request's own
        // code, RESULT_OK and a null data Intent.
        result.invoke(a, camera.requestCode, Activity.RESULT_OK, null);
    }
}
