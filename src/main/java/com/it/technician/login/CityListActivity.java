/*
 * Builds the city list screen. onCreate sets the layout, binds the views, sets the title and then
 * calls initCityList, which depends on the bound views. initCityList hands the list to a
 * CityListAdapter, asks it to load the cities and links the side bar, so that a touched letter
 * scrolls the list to that letter's section.
 */
package com.it.technician.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.login.adapter.CityListAdapter;
import com.it.technician.views.SideBar;
import com.plistview.PinnedHeaderListView;

/**
 * City list with a letter side bar. With the boolean extra "showUsableCity" it lists the cities
 * the server serves, otherwise all cities of the local database. A tap is handled by the adapter,
 * which posts the choice and closes this screen.
 */
public class CityListActivity extends BaseTitleActivity {
    @InjectView(R.id.pListView)
    PinnedHeaderListView mListView;
    @InjectView(R.id.centerLetterTV)
    TextView mCenterLetterTV;
    @InjectView(R.id.sideBar)
    SideBar mSideBar;

    CityListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_list);
        // This must follow setContentView, because injection looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        setTitleText(getResources().getString(R.string.chooseCity));
        initCityList();
    }

    public void initCityList() {
        // The adapter finishes this activity after a tap, so it gets the activity itself.
        adapter = new CityListAdapter(this);
        mListView.setPinHeaders(true);
        mListView.setAdapter(adapter);
        // The extra defaults to false when it is absent, so a launch without it lists the cities
        // of the local database.
        adapter.loadCities(getIntent().getBooleanExtra("showUsableCity", false));

        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int section = adapter.indexOfLetter(s);
                // indexOfLetter returns -1 for a letter that has no section. Scrolling is then
                // skipped and the list stays where it is.
                if (section != -1) {
                    mListView.setSelectionToSection(section);
                }
            }
        });
        // The side bar shows the touched letter in this center text view.
        mSideBar.setTextView(mCenterLetterTV);
    }
}
