/*
 * Lets the user pick an enterprise type and then a photo from the camera or gallery. Both are sent
 * in one ChooseEnterpriseTypeEvent over EventBus before the screen closes. Tapping a row stores
 * the type on the shared typeEvent field. The photo path is added when the picker returns through
 * onActivityResult.
 */
package com.it.technician.authentication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.event.ChooseEnterpriseTypeEvent;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;

import de.greenrobot.event.EventBus;

public class EnterpriseTypeActivity extends BaseScanActivity {

    /**
     * One event object lives for the whole screen, so a later tap overwrites the type chosen
     * earlier.
     */
    ChooseEnterpriseTypeEvent typeEvent = new ChooseEnterpriseTypeEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_type);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.enterpriseType));
        initViews();
    }

    private void initViews() {

    }

    @OnClick(R.id.fourSLayout)
    public void chooseFourS(){
        // Type 1 for this row, 2 for comprehensive and 3 for fast; a ChoosePhotoDialog is then
        // shown.
        typeEvent.setType(1);
        new ChoosePhotoDialog(EnterpriseTypeActivity.this).show();
    }

    @OnClick(R.id.comprehensiveLayout)
    public void chooseComprehensive(){
        typeEvent.setType(2);
        new ChoosePhotoDialog(EnterpriseTypeActivity.this).show();
    }

    @OnClick(R.id.fastLayout)
    public void chooseFast(){
        typeEvent.setType(3);
        new ChoosePhotoDialog(EnterpriseTypeActivity.this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the screen open with nothing posted.
        if (resultCode == RESULT_OK) {
            String picPath = "";
            switch (requestCode) {

                // photo taken with the camera
                case Constants.firstRequestCode:

                    // The camera case uses the fixed file path from Constants, not data from the
                    // returned intent.
                    picPath = Constants.imageFilePath;
                    break;
                // photo picked from the gallery
                case Constants.secondRequestCode:
                    Uri uri = data.getData();
                    picPath = Utils.getRealPathFromUri(uri, this);
                    break;
                // Any other request code keeps picPath empty, and the event is still posted with
                // it.
                default:
            }
            try {
               typeEvent.setPicPath(picPath);

                EventBus.getDefault().post(typeEvent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
