package com.dorvira.alyac.ui.widget;

import android.view.animation.Animation;

/**
 * Follows the entry of the recommended menu on WidgetMemoryCleanActivity: when it has come in,
 * the finished view is complete and stays in front.
 */
class RecommendMenuAnimationListener implements Animation.AnimationListener {
    private final WidgetMemoryCleanActivity activity;

    RecommendMenuAnimationListener(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.completeLayout.bringToFront();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
