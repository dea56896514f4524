/*
 * Collects one line of text for another screen and hands it back over EventBus. launch packs the
 * type, title, hint and starting text into extras, and onCreate reads them, presets the field and
 * its keyboard, and shows the map link only for the address type. For that type a map pick arrives
 * in onEventMainThread and saves coordinates in lon and la, which go into the address event.
 * onRightClick rejects blank text, chooses the event class from the type, posts it and closes the
 * screen.
 */
package com.it.technician.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.ChooseLocationEvent;
import com.it.technician.event.EditAreaEvent;
import com.it.technician.event.EditBankAccountNameEvent;
import com.it.technician.event.EditBankAreaEvent;
import com.it.technician.event.EditBankBranchNameEvent;
import com.it.technician.event.EditBankNumberEvent;
import com.it.technician.event.EditEnterpriseAddressEvent;
import com.it.technician.event.EditEnterpriseContactPersonEvent;
import com.it.technician.event.EditEnterpriseIntroduceEvent;
import com.it.technician.event.EditEnterpriseNameEvent;
import com.it.technician.event.EditEnterprisePhoneEvent;
import com.it.technician.event.EditEnterpriseShortNameEvent;
import com.it.technician.event.EditWorkSpaceCountEvent;
import com.it.technician.event.RefreshRealNameEvent;
import com.it.technician.order.GDMapActivity;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import de.greenrobot.event.EventBus;

/**
 * Edits one text field. The int "type" picks the event that carries the text back to the caller
 * when the right title button is tapped; nothing is returned as an activity result.
 */
public class EditActivity extends BaseTitleActivity {

    @InjectView(R.id.editET)
    EditText mEditET;

    @InjectView(R.id.mapTV)
    TextView mMapTV;

    /**
     * Read once in onCreate. It is 0 when the extra is absent, and 0 falls to the default branch
     * in onRightClick.
     */
    int type;

    // Coordinates of the address picked on the map (type 10 only).
    String lon = "";
    String la = "";

    /**
     * Starts the screen as a normal activity, not for a result, so the caller only gets the text
     * by subscribing to the matching event class.
     */
    public static void launch(Activity activity, int type, String title, String hint, String text) {
        Intent intent = new Intent(activity, EditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("text", text);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        setTitleText(intent.getStringExtra("title"));
        setRightButtonText(getResources().getString(R.string.sure));
        mEditET.setHint(intent.getStringExtra("hint"));
        mEditET.setText(intent.getStringExtra("text"));
        // Moves the cursor to the end of the preset text, so typing appends to it.
        mEditET.setSelection(mEditET.getText().length());
        // 4 area, 5 work spaces, 15 bank card number take digits; 9 a phone number.
        if (type == 4 || type == 5 || type == 15) {
            // Only these four types change the keyboard, and every other type keeps the input type
            // set by the layout.
            mEditET.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == 9) {
            mEditET.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // 10 (enterprise address) may also be picked on the map.
        mMapTV.setVisibility(type == 10 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.mapTV)
    public void openMap() {
        // The picked place comes back as a ChooseLocationEvent, not as an activity result.
        startActivity(new Intent(this, GDMapActivity.class));
    }

    // The map screen posts the picked place; its address fills the field.
    public void onEventMainThread(ChooseLocationEvent event) {
        // Overwrites whatever was typed. Editing the text later does not clear lon and la, so the
        // address event still carries the coordinates of the last pick.
        mEditET.setText(event.getAddress());
        mEditET.setSelection(mEditET.getText().length());
        lon = event.getLon();
        la = event.getLa();
    }

    @Override
    public void onRightClick() {
        // Trimmed before the blank check and before posting, so leading and trailing spaces never
        // reach the subscriber.
        String text = mEditET.getText().toString().trim();
        if (StringUtils.isBlank(text)) {
            // The hint is reused as the message, so an empty field tells the user what is
            // expected.
            ToastMaster.showShortToast(this, mEditET.getHint());
            return;
        }
        // Each type maps to its own event class, so only the screen listening for that class
        // reacts. For example, type 3 posts EditEnterpriseNameEvent, and type 10 posts
        // EditEnterpriseAddressEvent with lon and la.
        Object event;
        switch (type) {
            case 1:
                event = new RefreshRealNameEvent(text);
                break;
            case 3:
                event = new EditEnterpriseNameEvent(text);
                break;
            case 32:
                event = new EditEnterpriseShortNameEvent(text);
                break;
            case 8:
                event = new EditEnterpriseContactPersonEvent(text);
                break;
            case 9:
                event = new EditEnterprisePhoneEvent(text);
                break;
            case 10:
                event = new EditEnterpriseAddressEvent(text, lon, la);
                break;
            case 11:
                event = new EditEnterpriseIntroduceEvent(text);
                break;
            case 4:
                event = new EditAreaEvent(text);
                break;
            case 5:
                event = new EditWorkSpaceCountEvent(text);
                break;
            case 12:
                event = new EditBankAccountNameEvent(text);
                break;
            case 13:
                event = new EditBankAreaEvent(text);
                break;
            case 14:
                event = new EditBankBranchNameEvent(text);
                break;
            case 15:
                event = new EditBankNumberEvent(text);
                break;
            default:
                // Unknown types, such as 0 from a missing extra, close the screen without posting
                // anything.
                finish();
                return;
        }
        // Reached only with non-blank text and a known type, and the screen closes right after the
        // post.
        EventBus.getDefault().post(event);
        finish();
    }
}
