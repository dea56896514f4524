package com.it.technician.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.Utils;

public class SetAboutYiXiuMasterActivity extends BaseTitleActivity {

    @InjectView(R.id.versionTV)
    TextView mVersionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_about_yixiu_master);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.aboutYiXiuMaster));
        showVersion();
    }

    private void showVersion() {
        // The version name from AppUtils is appended to a fixed label prefix.
        mVersionTV.setText("版本号："+AppUtils.getAppVersionName(this));
    }

    @OnClick(R.id.CopyrightInformationLayout)
    public void openCopyrightInformation(){
        // Utils.isClickAllowed is checked on top of the injector's debouncing, and a refused tap
        // opens nothing.
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(this, WebActivity.class);
            // This screen passes COPYRIGHT_INFO to WebActivity, while registration passes YIXIU_PROTOCOL.
            intent.putExtra("fromWhich", WebActivity.COPYRIGHT_INFO);
            intent.putExtra("url", "http://portal.example/Public/banquan.html");
            startActivity(intent);
        }
    }
}
