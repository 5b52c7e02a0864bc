/*
 * Builds a slide that returns the held view's translationY from wherever it currently sits to
 * zero, eased by a FastOutSlowInInterpolator over the given duration. A
 * SlideInFromCurrentStartListener makes the view visible when the slide begins.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.provider.IconProvider;

public class SlideInFromCurrentFactory implements IconProvider {
    public final View view;

    @Override
    public Object get(Context context, Object object) {
        return this.get(context, (Integer) object);
    }

    public Animator get(final Context context, final Integer n) {
        // The start value is read when get is called, so an interrupted slide resumes without a
        // jump; for example, a translationY of 300 animates from 300 to 0.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, "translationY", new float[] {
                this.view.getTranslationY(),
                0.0f
        });
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.setDuration((long)n);
        animatorSet.addListener(new SlideInFromCurrentStartListener(this));
        animatorSet.playTogether(new Animator[] { ofFloat });
        return animatorSet;
    }

    /**
     * Only the view is stored.
     */
    public SlideInFromCurrentFactory(View view, Boolean toBottom) {
        this.view = view;
    }
}
