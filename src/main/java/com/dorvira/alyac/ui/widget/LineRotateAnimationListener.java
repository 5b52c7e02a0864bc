package com.dorvira.alyac.ui.widget;

import android.view.animation.Animation;

/** When the rotating line of the cleaning view has turned, the clean's progress step starts. */
class LineRotateAnimationListener implements Animation.AnimationListener {
    private final WidgetMemoryCleanActivity activity;

    LineRotateAnimationListener(WidgetMemoryCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        WidgetMemoryCleanActivity.startCleanProgressThread(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
