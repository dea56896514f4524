/*
 * Lists bank names so the user can pick one, and hands the pick to whoever listens for
 * ChooseBankNameEvent. onCreate binds the list, adds a confirm button to the title bar and lets
 * the adapter load its banks. A confirm click posts the selected name and closes the screen, or
 * asks for a choice when none has been made.
 */
package com.it.technician.revenue;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.event.ChooseBankNameEvent;
import com.it.technician.revenue.adapter.RevenueBankNameAdapter;
import com.it.technician.utils.ToastMaster;

import de.greenrobot.event.EventBus;

public class Revenue_BankChooseActivity extends BaseTitleActivity {


    @InjectView(R.id.listView)
    ListView mListView;
    private Handler handler = new Handler();
    private RevenueBankNameAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_bank_choose);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.bankName));
        showRightButton(true);
        setRightButtonText(getResources().getString(R.string.ensure));
        initList();

    }


    public void initList(){
        adapter = new RevenueBankNameAdapter(this);
        mListView.setAdapter(adapter);
        // Loading is left to the adapter, which also reports the selection that onRightClick
        // reads.
        adapter.loadBanks();
    }

    @Override
    public void onRightClick() {
        String bankName  = adapter.getSelectedBankName();
        // Null and empty both count as no selection, and the screen stays open so the user can
        // pick one.
        if(bankName == null || bankName.equals("")){
            ToastMaster.showShortToast(Revenue_BankChooseActivity.this,getResources().getString(R.string.pleaseChooseYourBankName));
        }else {
            EventBus.getDefault().post(new ChooseBankNameEvent(bankName));
            finish();
        }
    }
}
