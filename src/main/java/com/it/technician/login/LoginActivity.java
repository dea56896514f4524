/*
 * Checks the phone number and password on the main thread, then sends them to the server on a new
 * thread and hands the reply back through mHandler. A reply of "1" caches the phone number, logs
 * into chat, refreshes the API client and posts LoginSuccessEvent before the screen closes; any
 * other reply is shown as a toast. The progress dialog is held in a field so the posted reply can
 * dismiss it.
 */
package com.it.technician.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.chat.ChatUserListActivity;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.event.RegisterSuccessEvent;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.VerificationUtils;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

/**
 * Login screen: phone number and password, checked on a background thread. The right title button
 * opens registration. The optional int extra "type" tells where the user came from; 3 (the main
 * screen's message button) goes on to the conversation list after logging in.
 */
public class LoginActivity extends BaseTitleActivity {

    @InjectView(R.id.phoneET)
    EditText mPhoneET;

    @InjectView(R.id.passET)
    EditText mPassET;

    ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        // Binding looks the views up in the content view, so it has to come after setContentView.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.login));
        setRightButtonText(getResources().getString(R.string.register));
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.loginBtn)
    public void login() {
        // The checks stop at the first failure with a toast: blank phone, then phone format, then
        // blank password, so one tap shows at most one message.
        final String phone = mPhoneET.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputPhoneNumber));
            return;
        }

        if (!VerificationUtils.isPhoneNumber(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.phoneNumberWrong));
            return;
        }

        final String password = mPassET.getText().toString();
        if (StringUtils.isBlank(password)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputPassWord));
            return;
        }

        progressWait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because it waits on the network; the result is read
                // only inside the runnable posted below.
                final String result = ApiClient.getInstance().loginByPassword(phone, password);
                // The dialog, toasts, cache writes and finish all happen inside this runnable on
                // mHandler, not on the worker thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressWait.dismiss();
                        // "1" is success, other non-blank text is the server's message.
                        if (result.equals("1")) {
                            // These steps run before LoginSuccessEvent is posted, so subscribers
                            // handle the event after the phone is cached and the API client is
                            // refreshed.
                            CacheManager.getInstance().setPhoneNumber(phone);
                            AppUtils.getInstance().loginEasemob(LoginActivity.this);
                            AppUtils.getInstance().refreshApiClient();
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            // 3: opened by the main screen's message button.
                            if (getIntent().getIntExtra("type", 0) == 3) {
                                startActivity(new Intent(LoginActivity.this, ChatUserListActivity.class));
                            }
                            // The screen closes in both cases, so with type 3 the user lands on
                            // the conversation list, otherwise on the screen below.
                            finish();
                        } else if (!StringUtils.isBlank(result)) {
                            ToastMaster.showShortToast(LoginActivity.this, result);
                        } else {
                            // A blank reply carries no server text, so the generic login-failed
                            // string is shown and the screen stays open.
                            ToastMaster.showShortToast(LoginActivity.this,
                                    getResources().getString(R.string.loginFailed));
                        }
                    }
                });
            }
        }).start();
    }

    // Registration leaves the new user logged in, so this screen is no longer needed.
    public void onEventMainThread(RegisterSuccessEvent event) {
        finish();
    }
}
