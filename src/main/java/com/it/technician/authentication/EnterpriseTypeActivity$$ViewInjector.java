/*
 * Wires the three enterprise-type rows to their choose methods after delegating to
 * BaseTitleActivity's injector. No fields are bound here, so reset only clears the base views.
 */
package com.it.technician.authentication;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

/**
 * EnterpriseTypeActivity$$ViewInjector
 *
 */
public class EnterpriseTypeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EnterpriseTypeActivity activity, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
        // Each row is a layout rather than a button; the listener alone keeps the activity
        // reference, and debouncing ignores a too-quick second tap.
        finder.findRequiredView(source, R.id.fourSLayout, "method 'chooseFourS'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        activity.chooseFourS();
                    }
                });
        finder.findRequiredView(source, R.id.comprehensiveLayout, "method 'chooseComprehensive'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        activity.chooseComprehensive();
                    }
                });
        // fourSLayout, comprehensiveLayout and fastLayout map to chooseFourS, chooseComprehensive
        // and chooseFast, which set types 1, 2 and 3.
        finder.findRequiredView(source, R.id.fastLayout, "method 'chooseFast'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View view) {
                        activity.chooseFast();
                    }
                });
    }

    public static void reset(EnterpriseTypeActivity activity) {
        BaseTitleActivity$$ViewInjector.reset(activity);
    }
}
