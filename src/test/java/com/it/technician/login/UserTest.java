/*
 * Exercises the profile screen reached from MainActivity: its fields and the screens its rows
 * open, a profile closed before its data arrives, the personal-auth check in front of the
 * enterprise row, and logging out. Logging out from the settings screen clears the user, posts
 * ExitLoginEvent and closes the profile.
 */
package com.it.technician.login;

import static com.it.technician.TestUtil.settle;
import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.it.technician.MainActivity;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.authentication.EnterpriseAuthInfoActivity;
import com.it.technician.authentication.EnterpriseJoinActivity;
import com.it.technician.authentication.PerAuthActivity;
import com.it.technician.event.ExitLoginEvent;
import com.it.technician.order.HistoryOrderActivity;
import com.it.technician.order.LevelActivity;
import com.it.technician.utils.CacheManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The profile, and the settings with log out. */
public class UserTest extends LoginTestBase {

    /**
     * The profile counts as ready once the user name label is filled, because that label is set
     * from the server's answer.
     */
    private UserActivity openProfile(MainActivity main) throws Exception {
        click(main, R.id.userBtn);
        final UserActivity user = next(main, UserActivity.class);
        waitFor(() -> !text(user, R.id.userNameTV).isEmpty());
        return user;
    }

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirScreens() throws Exception {
        login("13800000001");
        UserActivity user = openProfile(start(MainActivity.class, intent(MainActivity.class)));
        assertEquals("张师傅", text(user, R.id.nameTV));
        assertEquals("用户名：13800000001", text(user, R.id.userNameTV));
        assertEquals("渝中示例汽修厂", text(user, R.id.enterpriseTV));
        assertTrue(((ViewGroup) user.findViewById(R.id.levelLayout)).getChildCount() > 0);
        // This technician has personal auth, so the auth icon shows and the red dot stays hidden.
        assertEquals(View.VISIBLE, user.findViewById(R.id.perAuthIconIV1).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.authentication_red_dot).getVisibility());

        click(user, R.id.turn2OrderListLayout);
        started(user, HistoryOrderActivity.class);
        click(user, R.id.myLevelLayout);
        // The level row passes the user's grade, 3 here; a 0 would mean the extra was missing.
        assertEquals(3, started(user, LevelActivity.class).getIntExtra("grade", 0));
        click(user, R.id.systemMessageLayout);
        started(user, SystemInfoActivity.class);
        click(user, R.id.authenticationLayout);
        started(user, PerAuthActivity.class);
        click(user, R.id.enterpriseLayout);
        started(user, EnterpriseAuthInfoActivity.class);
        click(user, R.id.setLayout);
        started(user, SetActivity.class);
    }

    @Test
    public void profileClosedBeforeItsAnswerLeavesNoWaitDialog() throws Exception {
        login("13800000001");
        // setup takes the screen through create, start and resume, which sends the profile
        // request; the screen is then closed before any answer is processed.
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class, intent(UserActivity.class)).setup();
        c.pause().stop().destroy();
        // The wait dialog shown for the pending request must not still be showing once the screen
        // is destroyed.
        assertFalse(c.get().progressWait.isShowing());
        settle(); // the answer reaches the closed screen
    }

    @Test
    public void enterpriseRowAsksForPersonalAuthFirst() throws Exception {
        // Registering leaves the new technician as the current user, so the profile opened next is
        // theirs and shows the red dot for missing personal auth.
        ApiClient.getInstance().sendVerifyCode("13700000008"); // a new technician, no personal auth yet
        ApiClient.getInstance().registerWithVerifyCode("13700000008", vcode("13700000008"), "abc123");
        UserActivity user = openProfile(start(MainActivity.class, intent(MainActivity.class)));
        assertEquals(View.VISIBLE, user.findViewById(R.id.authentication_red_dot).getVisibility());
        click(user, R.id.enterpriseLayout);
        // Without personal auth, the enterprise row opens an alert instead of a screen; its
        // positive button leads to personal auth.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        started(user, PerAuthActivity.class);

        // Logging in again switches the user within one test; with personal auth sent, the
        // enterprise row opens the join screen directly.
        login("13800000003"); // personal auth sent, no enterprise
        user = openProfile(start(MainActivity.class, intent(MainActivity.class)));
        click(user, R.id.enterpriseLayout);
        started(user, EnterpriseJoinActivity.class);
    }

    @Test
    public void logOutClosesTheProfileAndTheListsReload() throws Exception {
        login("13800000001");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // Loading the wait-ensure list now is what makes it reload, and show its toast, after
        // logging out.
        click(main, R.id.waitEnsureBtn);
        UserActivity user = openProfile(main);
        click(user, R.id.setLayout);
        SetActivity set = next(user, SetActivity.class);
        click(set, R.id.notDisturbLayout);
        started(set, SetNotDisturbTimeActivity.class);
        click(set, R.id.aboutLayout);
        started(set, SetAboutYiXiuMasterActivity.class);

        click(set, R.id.exitLoginBtn);
        // The settings screen finishes asynchronously, so the test waits before checking the
        // cache.
        waitFor(set::isFinishing);
        assertEquals("", CacheManager.getInstance().getUserId());
        // Logging out empties the user id and posts ExitLoginEvent, and the profile beneath
        // settings is finishing as well.
        assertNotNull(events.last(ExitLoginEvent.class));
        assertTrue(user.isFinishing());
        waitFor(() -> str(R.string.pleaseLoginFirst).equals(toast())); // the wait-ensure list reloaded logged out
    }
}
