/*
 * Provides a press-and-hold voice recorder panel. setupViews runs once the children are inflated
 * and bound: it starts an endless pulse on the record icon, wires clicks that swap the edit and
 * record panels, and wires the start button's touches to RecordUtils. A press starts a recording
 * and a 60-second countdown. A release, a cancel or the countdown's end stops it, and a recording
 * held longer than a second is handed to mVoice4Layout.
 */
package com.it.technician.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseAnimationListener;
import com.it.technician.utils.RecordUtils;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;

import java.util.List;

public class InputVoiceLayout extends LinearLayout {

    Context context;

    @InjectView(R.id.animRecordLayout)
    View mAnimRecordLayout;
    @InjectView(R.id.animRecordIV)
    ImageView mAnimRecordIV;

    @InjectView(R.id.voice4Layout)
    Voice4Layout mVoice4Layout;
    @InjectView(R.id.editLayout)
    View mEditLayout;
    @InjectView(R.id.recordLayout)
    View mRecordLayout;
    @InjectView(R.id.closeRecordIV)
    ImageView mCloseRecordIV;
    @InjectView(R.id.startRecordIV)
    ImageView mStartRecordIV;

    @InjectView(R.id.voiceLayoutLeft)
    VoiceLayout mVoiceLayoutLeft;
    @InjectView(R.id.voiceLayoutRight)
    VoiceLayout mVoiceLayoutRight;

    @InjectView(R.id.countTimeTV)
    TextView mCountTimeTV;

    Animation fadeOutAnim;
    Animation fadeInAnim;

    private AnimationDrawable recordAnim;

    /**
     * Wall-clock time of the last ACTION_DOWN on the start button; the release handler uses it to
     * measure how long the button was held.
     */
    long pressStartTime;

    ShowHideHelper editHelper;
    ShowHideHelper recordHelper;

    private final int maxRecordSeconds = 60;
    int countdown;
    /**
     * Runs on the constructing thread's Looper; each message shows countdown and then decrements
     * it. Starting from 60, the label counts down to 0, one step per second. The message after 0
     * drops countdown to -1 and sends a synthetic ACTION_UP to the start button, which runs the
     * normal release path.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mCountTimeTV.setText(countdown + "秒");
            countdown--;
            if (countdown >= 0) {
                sendEmptyMessageDelayed(0, 1000);
            } else {
                long now = SystemClock.uptimeMillis();
                mStartRecordIV.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1.0f, 1.0f, 0));
            }
        }
    };

    public InputVoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * The children exist only after inflation, so binding and setup happen here rather than in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        setupViews();
    }

    public void setupViews() {

        fadeOutAnim = new AlphaAnimation(1.0f, 0.5f);
        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setDuration(1000);
        // The two alpha animations restart each other when they end, so the icon keeps pulsing
        // between full and half opacity on a two-second cycle.
        fadeOutAnim.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRecordIV.startAnimation(fadeInAnim);
            }
        });
        fadeInAnim = new AlphaAnimation(0.5f, 1.0f);
        fadeInAnim.setFillAfter(true);
        fadeInAnim.setDuration(1000);
        fadeInAnim.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mAnimRecordIV.startAnimation(fadeOutAnim);
            }
        });
        mAnimRecordIV.startAnimation(fadeOutAnim);


        editHelper = new ShowHideHelper(mEditLayout);
        recordHelper = new ShowHideHelper(mRecordLayout);
        // This listener and the close button toggle the edit and record helpers as a pair, the
        // same swap that follows a kept recording.
        mAnimRecordLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editHelper.toggle();
                recordHelper.toggle();
            }
        });

        mCloseRecordIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editHelper.toggle();
                recordHelper.toggle();
            }
        });

        mVoiceLayoutLeft.setDirection(0);
        mVoiceLayoutRight.setDirection(1);

        recordAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.imsdk_record_state_anim);

        // The click listener makes the button clickable, so its own touch handling claims
        // ACTION_DOWN. Because onTouch returns false, this is what lets the later ACTION_UP or
        // ACTION_CANCEL reach the touch listener.
        mStartRecordIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mStartRecordIV.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                String filePath;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utils.logDebug("开始录音");
                        startRecording();
                        RecordUtils.getInstance().startRecording();
                        pressStartTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Utils.logDebug("录音结束");
                        stopRecording();
                        filePath = RecordUtils.getInstance().stopRecording();
                        // A hold longer than 1000 ms keeps the clip: 2500 ms is added with the
                        // label 2.5, while 800 ms only shows the too-short message.
                        long pressTime = Math.abs(System.currentTimeMillis() - pressStartTime);
                        if (pressTime > 1000) {
                            // A blank path from RecordUtils adds nothing and leaves the panels as
                            // they are.
                            if (!StringUtils.isBlank(filePath)) {
                                mVoice4Layout.setVisibility(VISIBLE);
                                mVoice4Layout.addVoice(String.format("%.1f", pressTime / 1000f), filePath);
                                editHelper.toggle();
                                recordHelper.toggle();
                            }
                        } else {
                            ToastMaster.showShortToast(context, getResources().getString(R.string.recordTimeTooShort));
                        }
                        break;
                }

                return false;
            }
        });

        mVoice4Layout.setAnimRecordLayout(mAnimRecordLayout);
        mVoice4Layout.setShowDialog(true);
    }

    /**
     * Clears any pending tick before sending one at once, so two countdowns never run side by
     * side.
     */
    public void startRecording() {
        countdown = maxRecordSeconds;
        countdownHandler.removeMessages(0);
        countdownHandler.sendEmptyMessage(0);
        mVoiceLayoutLeft.start();
        mVoiceLayoutRight.start();
        mCountTimeTV.setVisibility(VISIBLE);
    }

    /**
     * Removing pending ticks keeps the countdown from sending a synthetic ACTION_UP after the user
     * has already let go.
     */
    public void stopRecording() {
        countdown = maxRecordSeconds;
        countdownHandler.removeMessages(0);
        mVoiceLayoutLeft.stop();
        mVoiceLayoutRight.stop();
        mCountTimeTV.setVisibility(INVISIBLE);
    }

    /**
     * This method and the two list getters below delegate to mVoice4Layout.
     */
    public void addVoicePath(String path) {
        mVoice4Layout.addVoicePath(path);
    }

    public List<String> getVoicePathList() {
        return mVoice4Layout.getVoicePathList();
    }

    public List<String> getTimeList() {
        return mVoice4Layout.getTimeList();
    }

}
