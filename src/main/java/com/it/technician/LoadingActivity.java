package com.it.technician;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

public class LoadingActivity extends Activity {

    Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        //定时跳转主界面
        handler.postDelayed(new Runnable() {
            public void run() {
                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                finish();
            }
        }, 1700);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    && (event.getRepeatCount() == 0)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event); // 是系统处理
    }
}
