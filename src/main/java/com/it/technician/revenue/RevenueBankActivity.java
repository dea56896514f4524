/*
 * Lists the user's bank cards and lets them add one. onCreate binds the views, then builds the
 * list adapter and loads it. The add button opens RevenueAddBankActivity. The onEventMainThread
 * handlers either reload the list, when a card is added or made default, or close the screen, when
 * a card is chosen.
 */
package com.it.technician.revenue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.base.BaseScanActivity;
import com.it.technician.event.ChooseRvenueBankEvent;
import com.it.technician.event.RevenueAddBankEvent;
import com.it.technician.event.RevenueSetDefaultBankCardEvent;
import com.it.technician.revenue.adapter.RevenueAddBankItemAdapter;
import com.it.technician.utils.Utils;


public class RevenueBankActivity extends BaseScanActivity {

    @InjectView(R.id.bankListView)
    ListView mBankList;
    RevenueAddBankItemAdapter bankAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revenue_bank);
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.myBank));
        setupBankList();
    }

    private void setupBankList() {
        // RevenueCashActivity.selectBankCard sets this extra to cashActivityRunHere, which gives
        // the adapter flag false; any other value gives true.
        String runHere = getIntent().getStringExtra("runHereWithCash");
        if (runHere.equals("cashActivityRunHere")){
            bankAdapter = new RevenueAddBankItemAdapter(this,false);
        }else {
            bankAdapter = new RevenueAddBankItemAdapter(this,true);
        }
        mBankList.setAdapter(bankAdapter);
        bankAdapter.loadBanks();
    }

    @OnClick(R.id.addBankBtn)
    public void onAddBankButton(){
        if (Utils.isClickAllowed())
        startActivity(new Intent(this,RevenueAddBankActivity.class));
    }

    public void onEventMainThread(RevenueAddBankEvent event){
        bankAdapter.loadBanks();
    }

    /**
     * Choosing a card closes this list. RevenueCashActivity handles the same event to show the
     * chosen card.
     */
    public void onEventMainThread(ChooseRvenueBankEvent event){
        finish();
    }

    public void onEventMainThread(RevenueSetDefaultBankCardEvent event){
        bankAdapter.loadBanks();
    }



}
