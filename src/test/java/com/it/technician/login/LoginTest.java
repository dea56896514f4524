/*
 * Covers login and registration. Logging in from the user button caches the user id, posts
 * LoginSuccessEvent and reloads the waiting list. Logging in from the message button goes on to
 * the conversation list. Wrong passwords show the server's message, and blank or malformed fields
 * are refused in a fixed order. Registration with an SMS code finishes both the register and login
 * screens, and a bad phone or wrong code is refused.
 */
package com.it.technician.login;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.it.car.chat.ChatUserListActivity;
import com.it.technician.MainActivity;
import com.it.technician.R;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.event.RegisterSuccessEvent;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.CacheManager;

import org.junit.Test;

/** Logging in and registering. */
public class LoginTest extends LoginTestBase {

    @Test
    public void userButtonOpensLoginAndTheListsReload() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.waitEnsureBtn); // logged out: the list asks for a login
        waitFor(() -> str(R.string.pleaseLoginFirst).equals(toast()));
        started(main, LoginActivity.class);

        click(main, R.id.userBtn);
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.phoneET, "13800000001");
        type(login, R.id.passET, "123456");
        click(login, R.id.loginBtn);
        waitFor(login::isFinishing);
        // This phone logs in as user 101.
        assertEquals("101", CacheManager.getInstance().getUserId());
        assertNotNull(events.last(LoginSuccessEvent.class));
        // Fragment 1 holds the waiting list, which reloads after login to the user's single order.
        final BaseOrderFragment wait = (BaseOrderFragment) main.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> wait.adapter.getCount() == 1);
    }

    @Test
    public void messageButtonLoginGoesOnToConversations() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main, R.id.messageBtn);
        LoginActivity login = next(main, LoginActivity.class);
        assertEquals(3, login.getIntent().getIntExtra("type", 0));
        type(login, R.id.phoneET, "13800000001");
        type(login, R.id.passET, "123456");
        click(login, R.id.loginBtn);
        waitFor(login::isFinishing);
        // A message-button login (type 3) goes on to the conversation list rather than just
        // closing.
        started(login, ChatUserListActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.phoneET, "13800000001");
        type(login, R.id.passET, "654321");
        click(login, R.id.loginBtn);
        waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        // A failed login leaves the cached user id empty.
        assertEquals("", CacheManager.getInstance().getUserId());
    }

    @Test
    public void blankOrBadFieldsAreRefused() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login, R.id.loginBtn);
        assertEquals(str(R.string.pleaseInputPhoneNumber), toast());
        type(login, R.id.phoneET, "1380000");
        click(login, R.id.loginBtn);
        assertEquals(str(R.string.phoneNumberWrong), toast());
        type(login, R.id.phoneET, "13800000001");
        click(login, R.id.loginBtn);
        assertEquals(str(R.string.pleaseInputPassWord), toast());
    }

    @Test
    public void registerFromLoginWithSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        click(login, R.id.titleRightBtn);
        RegisterActivity reg = next(login, RegisterActivity.class);
        type(reg, R.id.phoneET, "13700000009");
        click(reg, R.id.getCodeTV);
        waitFor(() -> str(R.string.haveSendMessagePleaseCheck).equals(toast()));
        // The countdown may already have ticked once, so 60 or 59 seconds is accepted; the button
        // is disabled while it runs.
        assertTrue(text(reg, R.id.getCodeTV).matches("(60|59)秒后重新获取"));
        assertFalse(reg.findViewById(R.id.getCodeTV).isClickable());

        // vcode returns the code issued to this phone by the request above.
        type(reg, R.id.vCodeET, vcode("13700000009"));
        type(reg, R.id.passET, "abc123");
        click(reg, R.id.ensureBtn);
        waitFor(reg::isFinishing);
        assertEquals(str(R.string.registerSuccess), toast());
        assertNotNull(events.last(RegisterSuccessEvent.class));
        assertFalse(CacheManager.getInstance().getUserId().isEmpty());
        // A successful registration also finishes the login screen that opened it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerRefusesABadPhoneAndShowsAWrongCode() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class, intent(RegisterActivity.class));
        // A number starting with 2 fails the phone check before any code is requested.
        type(reg, R.id.phoneET, "23700000009");
        click(reg, R.id.getCodeTV);
        assertEquals(str(R.string.phoneNumberWrong), toast());
        // The button keeps its label, so no countdown started.
        assertEquals(str(R.string.getVerificationCode), text(reg, R.id.getCodeTV));

        type(reg, R.id.phoneET, "13700000009");
        click(reg, R.id.getCodeTV); // the refused tap above asked for no code
        // A code that was never issued, so the server's error message is shown and the screen
        // stays open.
        type(reg, R.id.vCodeET, "0000");
        type(reg, R.id.passET, "abc123");
        click(reg, R.id.ensureBtn);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());
    }
}
