/*
 * Lets the user turn a quiet-hours setting on or off and pick its start and end hour from two
 * wheels, persisting each change through the CacheManager singleton. onCreate binds the views,
 * then initTimeViews restores the switch, fills the wheels from two fixed hour arrays, attaches
 * change listeners, and finally shows and selects the cached times. The wheel listeners and the
 * injected switch callback are the only places here that write to the cache.
 */
package com.it.technician.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;

import com.it.car.switchButton.SwitchButton;
import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;

public class SetNotDisturbTimeActivity extends BaseTitleActivity{

    @InjectView(R.id.switchBtn)
    SwitchButton mSwitchBtn;
    @InjectView(R.id.startTimeTV)
    TextView mStartTimeTV;
    @InjectView(R.id.endTimeTV)
    TextView mEndTimeTV;

    LinearLayout wheelLayout;
    WheelVerticalView leftWheel, rightWheel;

    private ArrayWheelAdapter startAdapter, endAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_not_disturb_time);
        // Injection must come before initTimeViews, which dereferences the injected switch and
        // text views.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.doNotDisturbTime));
        initTimeViews();
    }


    private void initTimeViews() {
        // Runs after injection attached the switch listener, so if this call changes the checked
        // state, onSwitchChanged may write the same value straight back to the cache.
        mSwitchBtn.setChecked(CacheManager.getInstance().isDisturbEnabled());

        wheelLayout = (LinearLayout) findViewById(R.id.wheelLayout);
        leftWheel = (WheelVerticalView) findViewById(R.id.leftWheel);
        rightWheel = (WheelVerticalView) findViewById(R.id.rightWheel);

        // Wheel position is the array index: the listeners map newValue straight into these
        // arrays, and the restore loops below map a cached string back to its index.
        final String[] startTimes = {"18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "24:00"};

        final String[] endTimes = {"6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00"};
        startAdapter = new ArrayWheelAdapter(this, startTimes);
        endAdapter = new ArrayWheelAdapter(this, endTimes);
        leftWheel.setViewAdapter(startAdapter);
        rightWheel.setViewAdapter(endAdapter);
        leftWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                Utils.logDebug("左边mLeftWheel:" + "------" + "wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
                Utils.logDebug("" + startTimes[newValue]);
                // The cache stores the label text itself, for example "21:00" for index 3, not the
                // index.
                String selected = startTimes[newValue];
                mStartTimeTV.setText(selected);
                CacheManager.getInstance().setDisturbStartTime(selected);
            }
        });

        rightWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                Utils.logDebug("右边mRightWheel:" + "------" + "wheel:" + wheel + ",oldValue:" + oldValue + ",newValue:" + newValue);
                String selected = endTimes[newValue];
                mEndTimeTV.setText(selected);
                CacheManager.getInstance().setDisturbEndTime(selected);
            }
        });

        // Falls back to 20:00 and 8:00 when nothing is cached; both labels sit at index 2 of their
        // arrays, so each wheel is then moved to index 2.
        String startTime = CacheManager.getInstance().getDisturbStartTime();
        String endTime = CacheManager.getInstance().getDisturbEndTime();
        if (StringUtils.isBlank(startTime)) {
            startTime = "20:00";
        }
        if (StringUtils.isBlank(endTime)) {
            endTime = "8:00";
        }

        mStartTimeTV.setText(startTime);
        mEndTimeTV.setText(endTime);

        // Exact string match only: a cached value missing from the array, such as "17:00", is
        // still shown in the text view but leaves the wheel on its initial item.
        for (int i = 0; i < startTimes.length; i++) {
            if (startTimes[i].equals(startTime)) {
                leftWheel.setCurrentItem(i);
                break;
            }
        }

        for (int i = 0; i < endTimes.length; i++) {
            if (endTimes[i].equals(endTime)) {
                rightWheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Persists the switch state on each change; reached through the injector's checked-change
     * listener.
     */
    @OnCheckedChanged(R.id.switchBtn)
    public void onSwitchChanged(SwitchButton switchBtn) {
        CacheManager.getInstance().setDisturbEnabled(switchBtn.isChecked());
    }
}
