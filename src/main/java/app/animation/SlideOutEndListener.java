/*
 * Sets the SlideOutFactory's view GONE once its slide ends, so the moved-away view stops taking
 * layout space.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class SlideOutEndListener extends AnimatorListenerAdapter {
    public final SlideOutFactory factory;

    public SlideOutEndListener(SlideOutFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        factory.view.setVisibility(View.GONE);
    }
}
