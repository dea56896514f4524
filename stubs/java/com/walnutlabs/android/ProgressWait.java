// Stand-in for ProgressWait (com.walnutlabs.android): a title-less dialog showing a spinning progress bar.
package com.walnutlabs.android;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class ProgressWait extends Dialog {

    private ProgressWait(Context context) {
        super(context);
    }

    /** Creates the dialog, shows it and returns it. */
    public static ProgressWait show(Context context) {
        ProgressWait dialog = new ProgressWait(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
        return dialog;
    }
}
