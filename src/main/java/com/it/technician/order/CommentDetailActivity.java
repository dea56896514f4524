/*
 * Lets the user reply to an order's comment. It highlights the rating option passed in the intent,
 * checks that the typed reply isn't blank, shows a progress dialog and starts a SendCommentTask on
 * a new thread. That task posts its result on this activity's handler, where SendCommentResultTask
 * closes the dialog and reports the outcome.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.walnutlabs.android.ProgressWait;

public class CommentDetailActivity extends BaseScanActivity {
    @InjectView(R.id.goodTV)
    TextView mGoodTV;
    @InjectView(R.id.goodSelectIV)
    ImageView mGoodSelectIV;
    @InjectView(R.id.badTV)
    TextView mBadTV;
    @InjectView(R.id.badSelectIV)
    ImageView mBadSelectIV;
    @InjectView(R.id.textET)
    EditText mTextET;

    String orderId;
    /**
     * Created with the activity on the main thread, so runnables posted from the worker thread run
     * back on the main thread, where toasts and finish can be called.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.replyComment));
        showSelection();
    }

    public void showSelection() {
        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 1, so a missing extra highlights the good option; any other value, such as 2
        // or 0, highlights the bad option.
        int selectWhich = getIntent().getIntExtra("selectWhich", 1);
        if (selectWhich == 1) {
            mGoodSelectIV.setVisibility(View.VISIBLE);
            mGoodTV.setTextColor(getResources().getColor(R.color.white));
        } else {
            mBadSelectIV.setVisibility(View.VISIBLE);
            mBadTV.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick(R.id.sendCommentBtn)
    public void sendComment() {
        if (Utils.isClickAllowed()) {
            final String content = mTextET.getText().toString();
            // A blank reply is rejected with a toast before any dialog or thread is created, so no
            // request is sent.
            if (StringUtils.isBlank(content)) {
                ToastMaster.showLongToast(this, getResources().getString(R.string.pleaseInputReplyContent));
            } else {
                // The dialog is handed to the task so the result runnable can dismiss it; it stays
                // open until the reply arrives.
                ProgressWait progressWait = ProgressWait.show(this);
                Thread thread = new Thread(new SendCommentTask(this, content, progressWait));
                thread.start();
            }
        }
    }
}
