/*
 * Builds a platform AlertDialog from setup's arguments and shows it on show. setup must run first,
 * because show uses the dialog it creates. The positive button reports index 1 and the negative
 * button 0 to the delegate, and the dismiss is forwarded too.
 */
package com.it.car.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Two-button alert. Button index 1 is the first (sure) text, 0 the second (cancel) text.
 */
public class UIAlertView {

    public interface UIAlertViewDelegate {
        void onDismiss(UIAlertView alertView);

        void onButtonClicked(UIAlertView alertView, int buttonIndex);
    }

    private final Context context;
    /**
     * Null until setup; each setup call builds a new dialog.
     */
    private AlertDialog dialog;

    public UIAlertView(Context context) {
        this.context = context;
    }

    public UIAlertView setup(String message, String title, boolean cancelable, final UIAlertViewDelegate delegate,
                             String sureText, String cancelText) {
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        delegate.onButtonClicked(UIAlertView.this, 1);
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        delegate.onButtonClicked(UIAlertView.this, 0);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        // AlertDialog buttons dismiss the dialog, so the delegate gets onDismiss
                        // after onButtonClicked, and also when the dialog is cancelled.
                        delegate.onDismiss(UIAlertView.this);
                    }
                }).create();
        return this;
    }

    public void show() {
        dialog.show();
    }
}
