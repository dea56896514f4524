/*
 * Maps a grade to a row of badge images. setLevel picks a threshold table by type and walks it to
 * the last threshold the grade reaches. The band index it finds then chooses an image (band / 5)
 * and a count (band % 5 + 1). Each call rebuilds the row from scratch.
 */
package com.it.technician.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.it.technician.R;

/**
 * Row of level badges for a grade. The grade falls in one of 20 bands (type 1 technician bands,
 * type 2 enterprise bands); each five bands step up the badge: silver medal, gold medal, silver
 * cup, gold cup, shown one to five times. Grade 0 shows none.
 */
public class LevelLinearLayout extends LinearLayout {

    /**
     * Each table must stay ascending, because the scan stops at the first threshold above the
     * grade. It may hold at most 20 entries, because band / 5 indexes the four badges.
     */
    private static final int[] TECHNICIAN_BANDS = {1, 6, 11, 21, 51, 101, 151, 201, 301, 401, 501, 701, 1001, 1301,
            1801, 2501, 3501, 5001, 7001, 10001};
    private static final int[] ENTERPRISE_BANDS = {1, 6, 21, 41, 91, 151, 251, 501, 751, 1001, 1501, 2001, 3001, 5001,
            7001, 10001, 15001, 20001, 30001, 50001};
    private static final int[] BADGES = {R.drawable.level_silver_medal, R.drawable.level_gold_medal,
            R.drawable.level_silver_cup, R.drawable.level_gold_cup};

    public LevelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLevel(int type, int grade) {
        removeAllViews();
        // Any type other than 2 uses the technician table.
        int[] bands = type == 2 ? ENTERPRISE_BANDS : TECHNICIAN_BANDS;
        int band = -1;
        // Example: technician grade 25 passes 1, 6, 11 and 21 and stops at 51, so band is 3, which
        // gives four silver medals. Grade 10001 or more gives band 19, which gives five gold cups.
        while (band + 1 < bands.length && grade >= bands[band + 1]) {
            band++;
        }
        // A grade below the first threshold, such as 0 or a negative grade, leaves the row empty.
        if (band < 0) {
            return;
        }
        for (int i = 0; i <= band % 5; i++) {
            ImageView badge = new ImageView(getContext());
            badge.setImageResource(BADGES[band / 5]);
            addView(badge);
        }
    }
}
