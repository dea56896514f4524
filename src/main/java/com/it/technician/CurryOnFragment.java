package com.it.technician;

import com.it.technician.adapter.CurryOnAdapter;
import com.it.technician.event.ExitLoginEvent;
import com.it.technician.event.LoginSuccessEvent;
import com.it.technician.order.fragment.BaseOrderFragment;

public class CurryOnFragment extends BaseOrderFragment {

    @Override
    public void createAdapter() {
        setLayoutBackground(getResources().getColor(R.color.white));
        adapter = new CurryOnAdapter(getActivity(), this, mPullRefreshListView);
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        adapter.refresh();
    }

    public void onEventMainThread(ExitLoginEvent event) {
        adapter.refresh();
    }

}
