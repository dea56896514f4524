/*
 * Binds the R.id.mapView view into GDMapActivity.mapView after the base title injector has bound
 * its own views, and reset undoes both. findRequiredView fails with the "field 'mapView'" text if
 * the layout lacks that id.
 */
package com.it.technician.order;

import android.view.View;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class GDMapActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final GDMapActivity target, Object source)
    {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
        target.mapView = (com.amap.api.maps2d.MapView) view;
    }

    public static void reset(GDMapActivity target)
    {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mapView = null;
    }
}
