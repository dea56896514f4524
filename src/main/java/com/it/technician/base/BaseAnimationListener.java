/*
 * The class is abstract though it declares no abstract method, so it is only used through a
 * subclass that overrides the callbacks it cares about.
 */
package com.it.technician.base;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks, so users override only the ones they need.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
