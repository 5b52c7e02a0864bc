package app.animation;

import android.animation.Animator;
import android.view.View;

import app.core.AnimationStartAdapter;

public final class SlideInFromCurrentStartListener extends AnimationStartAdapter {
    public final SlideInFromCurrentFactory factory;

    public SlideInFromCurrentStartListener(SlideInFromCurrentFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * Visibility is restored at start, since the slide-out listeners leave the view GONE.
     */
    @Override
    public void onAnimationStart(Animator animator) {
        factory.view.setVisibility(View.VISIBLE);
    }
}
