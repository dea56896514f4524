/*
 * Gives each tab fragment its layout and EventBus membership. The constructor fixes the layout id
 * and onCreateView inflates it. onCreate and onDestroy register and unregister by the same
 * onEvent* test that BaseActivity uses.
 */
package com.it.technician.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

/**
 * Fragment that inflates the layout given to its constructor. Like BaseActivity it is
 * registered with EventBus while it lives if it declares an onEvent* method.
 */
public class BaseFragment extends Fragment {

    private final int layoutResId;

    /**
     * Subclasses must pass their layout here, since there is no no-argument constructor.
     */
    public BaseFragment(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasEventMethod(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
