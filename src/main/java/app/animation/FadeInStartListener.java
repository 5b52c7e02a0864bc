/*
 * Shows the FadeInFactory's view by setting it VISIBLE when the fade-in starts, so a hidden view
 * appears while its alpha climbs from zero.
 */
package app.animation;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public final class FadeInStartListener extends AnimatorListenerAdapter {
    public final FadeInFactory factory;

    public FadeInStartListener(FadeInFactory factory) {
        super();
        this.factory = factory;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        factory.view.setVisibility(View.VISIBLE);
    }
}
