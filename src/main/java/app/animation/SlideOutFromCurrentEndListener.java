package app.animation;

import android.animation.Animator;
import android.view.View;

import app.core.AnimationEndAdapter;

public final class SlideOutFromCurrentEndListener extends AnimationEndAdapter {
    public final SlideOutFromCurrentFactory factory;

    public SlideOutFromCurrentEndListener(SlideOutFromCurrentFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Sets the view GONE when the slide ends, whatever translation it stopped at.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        factory.view.setVisibility(View.GONE);
    }
}
