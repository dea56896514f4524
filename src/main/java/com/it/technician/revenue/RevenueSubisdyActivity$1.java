package com.it.technician.revenue;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.it.technician.R;

/**
 * Keeps inputMoney in step with the field and updates the delete icon and submit button look.
 */
class RevenueSubisdyActivity$1 implements TextWatcher {
  final RevenueSubisdyActivity activity;

  RevenueSubisdyActivity$1(RevenueSubisdyActivity activity) {
    this.activity = activity;
  }

  public void beforeTextChanged(CharSequence s, int start, int count,
      int after) {

  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // This is the only place inputMoney is set, so submit sees the latest text.
    activity.inputMoney = activity.mInputET.getText().toString();
  }

  public void afterTextChanged(Editable s) {
    // Empty input hides the delete icon and shows the pink button. Any text shows the icon and the
    // red button.
    activity.mDeleteIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    //根据输入内容变化颜色
    activity.mCashSecondsIntoBtn.setBackgroundResource(s.length() > 0 ? R.drawable.red_btn_bg : R.drawable.pink_btn_bg);
  }
}
