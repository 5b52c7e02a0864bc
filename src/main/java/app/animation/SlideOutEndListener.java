package app.animation;

import android.animation.Animator;
import android.view.View;

import app.core.AnimationEndAdapter;

public final class SlideOutEndListener extends AnimationEndAdapter {
    public final SlideOutFactory factory;

    public SlideOutEndListener(SlideOutFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Sets the view GONE once the slide ends, so it stops taking layout space.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        factory.view.setVisibility(View.GONE);
    }
}
