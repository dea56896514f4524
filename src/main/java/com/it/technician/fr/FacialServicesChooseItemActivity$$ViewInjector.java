/*
 * Binds and unbinds the chooser activity's grid for ButterKnife, with the base title views handled
 * before it. The grid lookup is required, so a layout with no staggeredGridView id fails during
 * inject with a message naming mGridView.
 */
package com.it.technician.fr;

import android.widget.GridView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class FacialServicesChooseItemActivity$$ViewInjector {
    /**
     * Inherited views are bound before mGridView, and reset clears them in the same parent-first
     * order.
     */
    public static void inject(ButterKnife.Finder finder, FacialServicesChooseItemActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);

        target.mGridView = (GridView) finder.findRequiredView(source, R.id.staggeredGridView, "field 'mGridView'");
    }

    public static void reset(FacialServicesChooseItemActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);

        target.mGridView = null;
    }
}
