package com.dorvira.alyac.ui.widget;

import com.dorvira.alyac.view.CircleView;
import com.nineoldandroids.animation.ValueAnimator;

/** Paints the circle of the cleaning view in the colour the animator has reached. */
class CircleColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final WidgetMemoryCleanActivity activity;
    private final CircleView circleView;

    CircleColorUpdateListener(WidgetMemoryCleanActivity activity, CircleView circleView) {
        this.activity = activity;
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        circleView.setColor((Integer) animation.getAnimatedValue());
    }
}
