/*
 * Runs the phone registration screen: the user enters a phone number, asks for an SMS code, types
 * it or has it filled in, sets a password and submits, with the agreement checkbox gating the
 * submit button. Network calls run on plain background threads and hand their results back through
 * the shared handler. The same handler receives codes pulled from incoming SMS by the receiver
 * that onCreate registers and onDestroy unregisters. The resend countdown is driven by
 * countdownRunnable from the request time kept in CacheManager, so onResume restarts it and onStop
 * halts it.
 */
package com.it.technician.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.RegisterSuccessEvent;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.VerificationUtils;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseTitleActivity {

    @InjectView(R.id.phoneET)
    EditText mPhoneET;

    @InjectView(R.id.vCodeET)
    EditText mVerificationET;

    @InjectView(R.id.getCodeTV)
    TextView mGetCodeTV;

    @InjectView(R.id.passET)
    EditText mPassET;

    @InjectView(R.id.ensureBtn)
    View mEnsureBtn;

    /**
     * Held in a field so the callback posted from the registration thread can dismiss it; each
     * submit replaces it.
     */
    public ProgressWait progressWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        // Binding has to follow setContentView, since the injector looks each view up in the
        // inflated layout and fails on a missing one.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.register));
        init();
    }

    public void init() {
        registerSmsReceiver();
    }

    /**
     * Kept in fields so onDestroy can unregister the same receiver instance.
     */
    public IntentFilter smsIntentFilter;
    public BroadcastReceiver smsReceiver;

    // Listens for incoming SMS so the verification code can be filled in automatically.
    public void registerSmsReceiver() {
        smsIntentFilter = new IntentFilter();
        smsIntentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority puts this receiver among the first to get the SMS broadcast.
        smsIntentFilter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Each PDU in the broadcast is parsed into its own SmsMessage and scanned
                // separately.
                Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                for (Object pdu : pdus) {
                    SmsMessage sms = SmsMessage.createFromPdu((byte[]) pdu);
                    String content = sms.getMessageBody();
                    // Only messages with a non-empty sender are scanned.
                    if (!TextUtils.isEmpty(sms.getOriginatingAddress())) {
                        String code = extractVerificationCode(content);
                        if (!TextUtils.isEmpty(code)) {
                            // The code travels as message what 1 under the key "messagecode",
                            // which handleMessage reads back to fill the code field on the main
                            // thread.
                            Message msg = new Message();
                            msg.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("messagecode", code);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, smsIntentFilter);
    }

    // A standalone four-digit number.
    public String verificationCodePattern = "(?<!\\d)\\d{4}(?!\\d)";

    /**
     * Returns the first match, or null for an empty message or no match; for example "code 4821,
     * valid 5 min" gives "4821", while "123456" gives null because the lookarounds reject a digit
     * on either side.
     */
    private String extractVerificationCode(String message) {
        String verificationCode = null;
        if (!TextUtils.isEmpty(message)) {
            Pattern pattern = Pattern.compile(verificationCodePattern);
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                verificationCode = matcher.group();
            }
        }

        return verificationCode;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before registerSmsReceiver has run.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @OnClick(R.id.getCodeTV)
    public void requestVerificationCode() {
        final String phone = mPhoneET.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputPhoneNumber));
            return;
        }

        if (!VerificationUtils.isPhoneNumber(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.phoneNumberWrong));
            return;
        }

        // Set once the phone passed the checks above and a code is asked for, which lets
        // submitRegister get past its "request a code first" check.
        verificationCodeRequested = true;
        final ProgressWait wait = ProgressWait.show(this);
        // The request runs off the main thread; its result is posted back through the handler, so
        // the dialog and views are only touched on the main thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = ApiClient.getInstance().sendVerifyCode(phone);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // A non-blank result counts as sent; the phone and send time are cached,
                        // so the countdown and the phone field survive leaving and reopening the
                        // screen.
                        if (!StringUtils.isBlank(result)) {
                            ToastMaster.showLongToast(RegisterActivity.this,
                                    getResources().getString(R.string.haveSendMessagePleaseCheck));
                            CacheManager.getInstance().setRegisterPhone(phone);
                            CacheManager.getInstance().setVerificationCodeTime(System.currentTimeMillis());
                            // Removing before posting keeps a single countdown chain when a new
                            // code is requested mid-countdown.
                            handler.removeCallbacks(countdownRunnable);
                            handler.post(countdownRunnable);
                        } else {
                            ToastMaster.showLongToast(RegisterActivity.this,
                                    getResources().getString(R.string.getFailedPleaseRetry));
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages and posted
     * runnables run there; the SMS receiver, both worker threads and the countdown all share it.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String code = msg.getData().getString("messagecode");
                    mVerificationET.setText(code);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        // Halts the tick chain while the screen is hidden; onResume restarts it from the cached
        // time.
        handler.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pause without a stop leaves the chain running: it is removed first so only one runs.
        handler.removeCallbacks(countdownRunnable);
        handler.post(countdownRunnable);
        // Restores the cached phone and places the cursor at the end of the text.
        String registerPhone = CacheManager.getInstance().getRegisterPhone();
        if (!StringUtils.isBlank(registerPhone)) {
            mPhoneET.setText(registerPhone);
            mPhoneET.setSelection(mPhoneET.getText().toString().length());
        }
    }

    // Ticks once per second until 60 seconds have passed since the last code request.
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            long verificationCodeTime = CacheManager.getInstance().getVerificationCodeTime();
            // Seconds left in the 60-second window, by integer division of the elapsed
            // milliseconds: a request 15,400 ms ago gives 60 - 15 = 45, and 60,000 ms or more
            // gives 0 or less. Math.abs makes a cached time in the future count like one in the
            // past.
            final long remainTime = 60 - Math.abs((System.currentTimeMillis() - verificationCodeTime)) / 1000;
            if (remainTime <= 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Time is up: the button becomes clickable again, the cached code is
                        // cleared and no further tick is scheduled.
                        mGetCodeTV.setClickable(true);
                        mGetCodeTV.setText(getResources().getString(R.string.getVerificationCode));
                        CacheManager.getInstance().setVerificationCode("");
                        handler.removeCallbacks(countdownRunnable);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Still counting: the label shows the remaining seconds through the
                        // canGetAgain format, and the next tick is scheduled one second later.
                        mGetCodeTV.setClickable(false);
                        mGetCodeTV.setText(String.format(getResources().getString(R.string.canGetAgain), remainTime));
                        handler.postDelayed(countdownRunnable, 1000);
                    }
                });
            }
        }
    };
    /**
     * Lives only in this instance, so it starts false again on a recreated activity even while the
     * cached countdown is still running.
     */
    private boolean verificationCodeRequested = false;

    @OnClick(R.id.ensureBtn)
    public void submitRegister() {
        // The checks run in this order: phone present, phone valid, code requested, code present,
        // password present. The first failure shows its toast and stops the submit.
        final String phone = mPhoneET.getText().toString();
        if (StringUtils.isBlank(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputPhoneNumber));
            return;
        }

        if (!VerificationUtils.isPhoneNumber(phone)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.phoneNumberWrong));
            return;
        }

        if (!verificationCodeRequested) {
            ToastMaster.showShortToast(this, "请先获取验证码");
            return;
        }

        final String code = mVerificationET.getText().toString();
        if (StringUtils.isBlank(code)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputVerificationCode));
            return;
        }

        final String password = mPassET.getText().toString();
        if (StringUtils.isBlank(password)) {
            ToastMaster.showShortToast(this, getResources().getString(R.string.pleaseInputPassWord));
            return;
        }

        progressWait = ProgressWait.show(this);
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                final String result = ApiClient.getInstance().registerWithVerifyCode(phone, code, password);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result of exactly "1" is success: the user is logged in through
                        // AppUtils, subscribers receive RegisterSuccessEvent, and the screen
                        // closes.
                        if (result.equals("1")) {
                            progressWait.dismiss();
                            ToastMaster.showLongToast(RegisterActivity.this,
                                    getResources().getString(R.string.registerSuccess));
                            AppUtils.getInstance().loginEasemob(RegisterActivity.this);

                            EventBus.getDefault().post(new RegisterSuccessEvent());

                            RegisterActivity.this.finish();
                        } else {
                            if (progressWait != null && progressWait.isShowing()) {
                                progressWait.dismiss();
                            }

                            // Any other non-blank result is shown to the user as the error text
                            // itself.
                            if (!StringUtils.isBlank(result)) {
                                ToastMaster.showShortToast(RegisterActivity.this, result);
                            } else {
                                ToastMaster.showShortToast(RegisterActivity.this,
                                        getResources().getString(R.string.registerFailed));
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }

    @OnCheckedChanged(R.id.checkBox)
    public void updateAgreementState(CheckBox checkbox) {
        // Unchecking the agreement makes the button unclickable and switches it to the disabled
        // background; checking restores both.
        if (checkbox.isChecked()) {
            mEnsureBtn.setClickable(true);
            mEnsureBtn.setBackgroundResource(R.drawable.red_btn_bg);
        } else {
            mEnsureBtn.setClickable(false);
            mEnsureBtn.setBackgroundResource(R.drawable.unclick_btn_bg);
        }
    }

    @OnClick(R.id.protocolTV)
    public void openProtocol() {
        Intent intent = new Intent(this, WebActivity.class);
        // This screen passes YIXIU_PROTOCOL to WebActivity. The about screen passes COPYRIGHT_INFO.
        intent.putExtra("fromWhich", WebActivity.YIXIU_PROTOCOL);
        intent.putExtra("url", "http://portal.example/Public/tech.html");
        startActivity(intent);
    }

}
