/*
 * Settings screen whose three entries open the do-not-disturb editor, open the about page, or log
 * out. Logging out clears the cached user id and the app's login on the main thread. It then
 * reports the device on a new thread behind a progress dialog, and finally posts ExitLoginEvent
 * through mHandler and closes.
 */
package com.it.technician.login;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.app.MyApplication;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.ExitLoginEvent;
import com.it.technician.utils.CacheManager;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

/**
 * Settings: do-not-disturb hours, about, and log out.
 */
public class SetActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.set));
    }

    @OnClick(R.id.notDisturbLayout)
    public void openNotDisturbTime() {
        startActivity(new Intent(this, SetNotDisturbTimeActivity.class));
    }

    @OnClick(R.id.aboutLayout)
    public void openAbout() {
        startActivity(new Intent(this, SetAboutYiXiuMasterActivity.class));
    }

    /**
     * A blank cached user id is the logged-out state everywhere. The server session still belongs
     * to the technician, so the device logs in as itself again before the subscribers of
     * ExitLoginEvent reload their lists or close.
     */
    @OnClick(R.id.exitLoginBtn)
    public void exitLogin() {
        CacheManager.getInstance().setUserId("");
        MyApplication.getInstance().logout(false, null);
        // A final local rather than a field, so the posted runnable dismisses exactly this dialog.
        final ProgressWait wait = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().reportDevice();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // Posted only after reportDevice has returned, so subscribers react once
                        // the device report is done; the screen closes right after.
                        EventBus.getDefault().post(new ExitLoginEvent());
                        finish();
                    }
                });
            }
        }).start();
    }
}
