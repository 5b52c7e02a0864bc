package com.dorvira.alyac.ui.widget;

import android.view.animation.Animation;

/** When the finished view has come in after a clean, WidgetMemoryCleanActivity shows its menu. */
class CleanDoingAnimationListener implements Animation.AnimationListener {
    private final WidgetMemoryCleanActivity activity;

    CleanDoingAnimationListener(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.showCompleteView();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
