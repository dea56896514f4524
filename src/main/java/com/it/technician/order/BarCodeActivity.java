/*
 * Shows a full-screen camera scanner; when a code is decoded, its text is posted on the default
 * EventBus as a scan-success event and the screen closes, so the caller gets the result through an
 * event subscriber.
 */
package com.it.technician.order;

import android.os.Bundle;

import com.google.zxing.Result;
import com.it.technician.base.BaseActivity;
import com.it.technician.event.ScanCodeSuccessEvent;

import de.greenrobot.event.EventBus;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class BarCodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    private ZXingScannerView scanner;
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scanner = new ZXingScannerView(this);
        setContentView(scanner);
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing the camera on pause and restarting it in onResume keeps it free while this
        // screen is hidden.
        scanner.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        String code = result.getText();
        EventBus.getDefault().post(new ScanCodeSuccessEvent(code));
        finish();
    }
}
