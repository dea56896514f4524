/*
 * Covers the city picker from its two entry points. Opened from the main screen's location label,
 * it lists only served cities, with the device's located city pinned first, and a pick stores the
 * usable city code, posts ChooseUsableCityEvent, relabels the main screen and reloads the demand
 * list. Opened directly, as from personal authentication, it offers every city and stores the city
 * id while posting the chosen CityItemBean.
 */
package com.it.technician.login;

import static com.it.technician.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.it.technician.MainActivity;
import com.it.technician.NewDemandFragment;
import com.it.technician.R;
import com.it.technician.bean.CityItemBean;
import com.it.technician.event.ChooseUsableCityEvent;
import com.it.technician.login.adapter.CityListAdapter;
import com.it.technician.order.fragment.BaseOrderFragment;
import com.it.technician.utils.CacheManager;

import org.junit.Test;

/** Choosing a city. */
public class CityListTest extends LoginTestBase {

    /** The row of the city list showing the name, or null. */
    private static View row(CityListActivity a, String name) {
        // Builds fresh rows from the adapter instead of reading laid-out children, so cities below
        // the visible area are found too.
        ListView list = a.findViewById(R.id.pListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            TextView t = v.findViewById(R.id.carNameTV);
            if (t != null && name.equals(t.getText().toString())) return v;
        }
        return null;
    }

    @Test
    public void mainScreenCityLabelChoosesAUsableCity() throws Exception {
        // Fixes the located position so the pinned city is predictable.
        LocationManagerProxy.setTestLocation(39.9087, 116.3975, "北京", "010", "北京市东城区东长安街");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        final BaseOrderFragment demand = (BaseOrderFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(demand instanceof NewDemandFragment);
        // Demands must be loaded first so the later reload can be seen as a change of count.
        waitFor(() -> demand.adapter.getCount() > 0);
        click(main, R.id.locationTV);
        final CityListActivity cities = next(main, CityListActivity.class);
        waitFor(() -> row(cities, "北京") != null);
        assertEquals(null, row(cities, "上海")); // not served
        assertEquals(null, row(cities, "天津"));
        // Section 0, item 0 is the pinned current city.
        CityItemBean here = ((CityListAdapter) ((ListView) cities.findViewById(R.id.pListView)).getAdapter()).getCityItem(0, 0);
        assertEquals("10", here.getCityId()); // the device's city is pinned first
        assertEquals("北京", here.getCityName());

        // The click listener is attached by getView, so clicking a freshly built row still reaches
        // the activity.
        row(cities, "北京").findViewById(R.id.carNameLayout).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("10", CacheManager.getInstance().getUsableCityCode());
        assertEquals("北京", events.last(ChooseUsableCityEvent.class).getCityName());
        assertEquals("北京", text(main, R.id.locationTV));
        // Only one order is in the chosen city, so the reloaded list has 1 row.
        waitFor(() -> demand.adapter.getCount() == 1); // the one order in 北京
    }

    @Test
    public void personalAuthAreaChoosesAnyCityOfTheDatabase() throws Exception {
        // Started without the main screen, the picker lists all cities and writes the city id
        // instead of the usable city code.
        final CityListActivity cities = start(CityListActivity.class, intent(CityListActivity.class));
        waitFor(() -> row(cities, "天津") != null);
        row(cities, "成都").findViewById(R.id.carNameLayout).performClick();
        assertTrue(cities.isFinishing());
        assertEquals("28", CacheManager.getInstance().getCityId());
        assertEquals("成都", events.last(CityItemBean.class).getCityName());
    }
}
