/*
 * Binds PlanLayout's title, count label and list by resource id and sends clicks on the arrow to
 * onArrowClick. Butter Knife's debouncing listener ignores a click that arrives right after
 * another.
 */
package com.it.technician.order.views;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;

public class PlanLayout$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.technician.order.views.PlanLayout target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        target.mTv1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.countTV, "field 'mCountTV'");
        target.mCountTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.arrow, "method 'onArrowClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onArrowClick(view);
            }
        });
    }

    /**
     * Only the three fields are cleared; the arrow keeps its listener, which still calls
     * onArrowClick on the target.
     */
    public static void reset(com.it.technician.order.views.PlanLayout target) {
        target.mTv1 = null;
        target.mCountTV = null;
        target.mListView = null;
    }
}
