/*
 * Sets the SlideInFromCurrentFactory's view VISIBLE when its slide starts, so a view left GONE by
 * an earlier slide-out shows again as it moves back.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class SlideInFromCurrentStartListener extends AnimatorListenerAdapter {
    public final SlideInFromCurrentFactory factory;

    public SlideInFromCurrentStartListener(SlideInFromCurrentFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        factory.view.setVisibility(View.VISIBLE);
    }
}
