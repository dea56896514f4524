/*
 * Records an expected completion duration for the order passed in the intent and submits it. The
 * picker's listener copies days, hours and minutes into fields and refreshes the label. Tapping
 * the header row toggles the picker and flips its arrow. The confirm button sends the total in
 * minutes on a background thread and handles the reply through mHandler, posting
 * StartWorkSuccessEvent and closing on success.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.StartWorkSuccessEvent;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.CustomAdvancePickerView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

public class StartWorkActivity extends BaseTitleActivity {

    String orderId;

    @InjectView(R.id.timeTV2)
    TextView mTimeTV;
    @InjectView(R.id.timePickerLayout)
    View mTimePickerLayout;
    @InjectView(R.id.timePicker)
    CustomAdvancePickerView mTimePicker;
    @InjectView(R.id.arrow)
    ImageView mArrow;
    private ShowHideHelper timeHelper;

    /**
     * These stay 0 until the picker reports a change, which is how submit tells whether a time was
     * chosen.
     */
    int expectDays, expectHours, expectMinutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_work);
        // Injection must run before initData, which dereferences mTimePicker and
        // mTimePickerLayout.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.timeExpect));
        initData();
    }

    public void initData() {
        // This is null if the intent carried no "orderId" extra, and it is passed on unchanged.
        orderId = getIntent().getStringExtra("orderId");
        mTimePicker.setOnTimeChangedListener(new CustomAdvancePickerView.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(CustomAdvancePickerView view, int days, int hours, int minutes) {
                expectDays = days;
                expectHours = hours;
                expectMinutes = minutes;
                mTimeTV.setText(Utils.buildDurationString(days, hours, minutes));
            }
        });
        timeHelper = new ShowHideHelper(mTimePickerLayout);
    }

    @OnClick(R.id.layout1)
    public void layout1(View view) {
        // Visibility is read before toggle, so a visible picker that is about to hide gets the
        // down arrow and a hidden one gets the up arrow.
        if (mTimePickerLayout.getVisibility() == View.VISIBLE) {
            mArrow.setImageResource(R.drawable.ic_arrow_bottom_red);
        } else {
            mArrow.setImageResource(R.drawable.ic_arrow_top_red);
        }
        view.invalidate();
        timeHelper.toggle();
    }

    @OnClick(R.id.ensureBtn)
    public void submit() {
        // All three at 0 means no duration was picked, so nothing is sent and no progress dialog
        // appears.
        if (expectDays == 0 && expectHours == 0 && expectMinutes == 0) {
            ToastMaster.showLongToast(this, "请选择预估完成时间");
            return;
        }
        final ProgressWait wait = ProgressWait.show(this);
        // The request runs off the UI thread. For example, 1 day, 2 hours and 30 minutes gives
        // 1440 + 120 + 30 = 1590.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The expected duration is sent as a total number of minutes
                final String result = ApiClient.getInstance().submitWorkDuration(orderId, "" + (expectDays * 24 * 60 + expectHours * 60 + expectMinutes));
                // Reply handling is posted through mHandler rather than touching views from this
                // worker thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        wait.dismiss();
                        // "1" means success. Any other non-blank reply is shown as the error text,
                        // and a blank one falls back to the generic failure string.
                        if (result.equals("1")) {
                            ToastMaster.showLongToast(StartWorkActivity.this, getResources().getString(R.string.submitSuccess));
                            // This is posted before finish so that subscribers hear of the
                            // successful submission.
                            EventBus.getDefault().post(new StartWorkSuccessEvent());
                            finish();
                        } else {
                            if (!StringUtils.isBlank(result)) {
                                ToastMaster.showShortToast(StartWorkActivity.this, result);
                            } else {
                                ToastMaster.showShortToast(StartWorkActivity.this, getResources().getString(R.string.submitFailed));
                            }
                        }
                    }
                });
            }
        }).start();
    }


}
