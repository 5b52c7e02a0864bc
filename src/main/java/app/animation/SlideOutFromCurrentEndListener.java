/*
 * Sets the SlideOutFromCurrentFactory's view GONE once its slide ends, so the moved-away view
 * stops taking layout space after leaving.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class SlideOutFromCurrentEndListener extends AnimatorListenerAdapter {
    public final SlideOutFromCurrentFactory factory;

    public SlideOutFromCurrentEndListener(SlideOutFromCurrentFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        factory.view.setVisibility(View.GONE);
    }
}
