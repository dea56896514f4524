package com.it.technician;

import com.it.technician.adapter.WaitEnsureAdapter;
import com.it.technician.event.CancelRobEvent;
import com.it.technician.event.EditQuotationSuccessEvent;
import com.it.technician.event.ExitLoginEvent;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.event.RobSuccessEvent;
import com.it.technician.order.fragment.BaseOrderFragment;

public class WaitEnsureFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        setLayoutBackground(getResources().getColor(R.color.white));
        adapter = new WaitEnsureAdapter(getActivity(), this, mPullRefreshListView);
    }

    public void onEventMainThread(RobSuccessEvent event) {
        adapter.refresh();
        mPullRefreshListView.getRefreshableView().setSelection(0);
    }

    public void onEventMainThread(EditQuotationSuccessEvent event) {
        ((WaitEnsureAdapter) adapter).updateQuotation(event);
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(ExitLoginEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(CancelRobEvent event) {
        adapter.refresh();
    }
}
