package com.it.technician;

import com.it.technician.adapter.NewDemandAdapter;
import com.it.technician.event.CancelRobEvent;
import com.it.technician.event.ChooseUsableCityEvent;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.event.NewOrderEvent;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.order.fragment.BaseOrderFragment;

public class NewDemandFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        setLayoutBackground(getResources().getColor(R.color.white));
        adapter = new NewDemandAdapter(getActivity(), this, mPullRefreshListView);
    }


    public void onEventMainThread(LoginSuccessEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(NewOrderEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(CancelRobEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(RobSuccessEvent event) {
        adapter.refresh();
        mPullRefreshListView.getRefreshableView().setSelection(0);
    }

    public void onEventMainThread(ChooseUsableCityEvent event) {
        adapter.refresh();
    }
}
