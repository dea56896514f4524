/*
 * Base for screens with the title bar. The injected back arrow, title text and right button are
 * reached through small setters, and clicks arrive at onBackClick and onRightClick. The view
 * fields are filled by the generated injector, so the setters work only after injection has run.
 */
package com.it.technician.base;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;

/**
 * Screen with the title bar (layout title_bar, included first by every title screen): back
 * arrow, title text and an optional right button whose click goes to onRightClick.
 */
public class BaseTitleActivity extends BaseActivity {

    /**
     * Package-private so the generated injector in this package can assign it.
     */
    @InjectView(R.id.titleBackIV)
    ImageView mTitleBackIV;
    @InjectView(R.id.titleTV)
    TextView mTitleTV;
    @InjectView(R.id.titleRightBtn)
    Button mTitleRightBtn;

    /**
     * Main-thread handler for posting results of background work.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    public void setTitleText(String title) {
        mTitleTV.setText(title);
    }

    public void setBackVisible(boolean visible) {
        mTitleBackIV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showRightButton(boolean show) {
        mTitleRightBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Also shows the button.
     */
    public void setRightButtonText(String text) {
        mTitleRightBtn.setText(text);
        showRightButton(true);
    }

    public void setRightButtonEnabled(boolean enabled) {
        mTitleRightBtn.setEnabled(enabled);
    }

    @OnClick(R.id.titleBackIV)
    public void onBackClick() {
        // The arrow calls finish directly and skips onBackPressed, so an override of that, such as
        // the picture preview's, is not consulted.
        finish();
    }

    /**
     * Right-button hook; screens that show the button override it.
     */
    @OnClick(R.id.titleRightBtn)
    public void onRightClick() {
    }
}
