/*
 * Hides the FadeOutFactory's view by setting it GONE when the fade-out ends, so the transparent
 * view no longer takes layout space.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class FadeOutEndListener extends AnimatorListenerAdapter {
    public final FadeOutFactory factory;

    public FadeOutEndListener(FadeOutFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        factory.view.setVisibility(View.GONE);
    }
}
