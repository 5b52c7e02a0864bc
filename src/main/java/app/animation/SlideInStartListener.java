/*
 * Sets the SlideInFactory's view VISIBLE when its slide starts, so the view shows while it travels
 * up from its offset to its resting place.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class SlideInStartListener extends AnimatorListenerAdapter {
    public final SlideInFactory factory;

    public SlideInStartListener(SlideInFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        factory.view.setVisibility(View.VISIBLE);
    }
}
