/*
 * Binds the four views of BaseOrderFragment's layout into its fields by resource id, and clears
 * them again. Each found view is cast to its field's type, so a layout whose view under that id
 * has another class fails with a cast error. The quoted string names the field in the error that
 * findRequiredView raises when an id is absent.
 */
package com.it.technician.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;

public class BaseOrderFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.it.technician.order.fragment.BaseOrderFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.ptrListView, "field 'mPullRefreshListView'");
        target.mPullRefreshListView = (PullToRefreshListView) view;
        view = finder.findRequiredView(source, R.id.defaultBgIV, "field 'mDefaultBgIV'");
        target.mDefaultBgIV = (ImageView) view;
        view = finder.findRequiredView(source, R.id.progressBar, "field 'pb'");
        target.pb = (ProgressBar) view;
    }

    /**
     * After this, setDefaultBgVisible and setLayoutBackground would dereference null fields, while
     * hideProgressBar checks for null first.
     */
    public static void reset(com.it.technician.order.fragment.BaseOrderFragment target) {
        target.mLayout = null;
        target.mPullRefreshListView = null;
        target.mDefaultBgIV = null;
        target.pb = null;
    }
}
