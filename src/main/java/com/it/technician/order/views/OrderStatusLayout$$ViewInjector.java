/*
 * Binds OrderStatusLayout's point container, five points, four lines and five status labels by
 * resource id, and clears them again. The container, points and lines are stored as plain View
 * with no cast; only the labels are cast to TextView. So only those five ids must belong to a text
 * view class in the layout.
 */
package com.it.technician.order.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;

public class OrderStatusLayout$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.technician.order.views.OrderStatusLayout target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when an id is missing from source, so
        // every one of these ids must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.linePointLayout, "field 'mLinePointLayout'");
        target.mLinePointLayout = view;
        view = finder.findRequiredView(source, R.id.point1, "field 'mPoint1'");
        target.mPoint1 = view;
        view = finder.findRequiredView(source, R.id.point2, "field 'mPoint2'");
        target.mPoint2 = view;
        view = finder.findRequiredView(source, R.id.point3, "field 'mPoint3'");
        target.mPoint3 = view;
        view = finder.findRequiredView(source, R.id.point4, "field 'mPoint4'");
        target.mPoint4 = view;
        view = finder.findRequiredView(source, R.id.point5, "field 'mPoint5'");
        target.mPoint5 = view;
        view = finder.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mLine1 = view;
        view = finder.findRequiredView(source, R.id.line2, "field 'mLine2'");
        target.mLine2 = view;
        view = finder.findRequiredView(source, R.id.line3, "field 'mLine3'");
        target.mLine3 = view;
        view = finder.findRequiredView(source, R.id.line4, "field 'mLine4'");
        target.mLine4 = view;
        view = finder.findRequiredView(source, R.id.statusTV1, "field 'mStatusTV1'");
        target.mStatusTV1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.statusTV2, "field 'mStatusTV2'");
        target.mStatusTV2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.statusTV3, "field 'mStatusTV3'");
        target.mStatusTV3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.statusTV4, "field 'mStatusTV4'");
        target.mStatusTV4 = (TextView) view;
        view = finder.findRequiredView(source, R.id.statusTV5, "field 'mStatusTV5'");
        target.mStatusTV5 = (TextView) view;
    }

    /**
     * Only these fields become null; the arrays built in initViews still hold the old views.
     */
    public static void reset(com.it.technician.order.views.OrderStatusLayout target) {
        target.mLinePointLayout = null;
        target.mPoint1 = null;
        target.mPoint2 = null;
        target.mPoint3 = null;
        target.mPoint4 = null;
        target.mPoint5 = null;
        target.mLine1 = null;
        target.mLine2 = null;
        target.mLine3 = null;
        target.mLine4 = null;
        target.mStatusTV1 = null;
        target.mStatusTV2 = null;
        target.mStatusTV3 = null;
        target.mStatusTV4 = null;
        target.mStatusTV5 = null;
    }
}
