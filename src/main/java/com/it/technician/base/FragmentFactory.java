/*
 * Builds the main screen's tab fragments on first request and hands back the same instance
 * afterwards, keyed by tab button id. getFragmentTag gives the matching class-name tag without
 * creating anything.
 */
package com.it.technician.base;

import com.it.technician.CurryOnFragment;
import com.it.technician.NewDemandFragment;
import com.it.technician.R;
import com.it.technician.WaitEnsureFragment;

import java.util.HashMap;

/**
 * Maps a tab button id of the main screen to one cached fragment.
 */
public class FragmentFactory {

    private final HashMap<Integer, BaseFragment> fragmentCache = new HashMap<>(3);

    public BaseFragment getFragment(int id) {
        // containsKey is tested rather than get, so an unknown id also caches its null result and
        // is not looked up again.
        if (!fragmentCache.containsKey(id))
            fragmentCache.put(id, createFragment(id));

        return fragmentCache.get(id);
    }

    private BaseFragment createFragment(int id) {
        if (id == R.id.newDemandBtn)
            return new NewDemandFragment();
        if (id == R.id.waitEnsureBtn)
            return new WaitEnsureFragment();
        if (id == R.id.curryOnBtn)
            return new CurryOnFragment();
        return null;
    }

    /**
     * Tag of the fragment class for an id; "" for an id that is not a main tab.
     */
    public static String getFragmentTag(int id) {
        // Tags are full class names, e.g. the new-demand tab is tagged with NewDemandFragment's
        // class name.
        if (id == R.id.newDemandBtn)
            return NewDemandFragment.class.getName();
        if (id == R.id.waitEnsureBtn)
            return WaitEnsureFragment.class.getName();
        if (id == R.id.curryOnBtn)
            return CurryOnFragment.class.getName();
        return "";
    }
}
