/*
 * Builds an upward slide that moves the held view's translationY from an offset below its resting
 * place back to zero. A FastOutSlowInInterpolator eases the motion over the given duration, and a
 * SlideInStartListener makes the view visible as the slide begins. A single animator is wrapped in
 * an AnimatorSet, so the set's interpolator and duration apply to that child.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.util4.ViewUtilsKt;

import app.provider.IconProvider;

public class SlideInFactory implements IconProvider {
    public final View view;
    public final Boolean toBottom;

    @Override
    public Object get(Context context, Object object) {
        return this.get(context, (Integer) object);
    }

    public Animator get(final Context context, final Integer n) {
        // The start offset is the screen height when toBottom is true, so the view enters from the
        // bottom edge; otherwise it is the view's own measured height, which is 0 before the first
        // layout and then gives no visible motion.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, "translationY", new float[] {
                this.toBottom ? ViewUtilsKt.getScreenHeight(this.view.getContext()) : this.view.getMeasuredHeight(),
                0.0f
        });
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        // Setting the duration on the set overrides any duration on the child animator.
        animatorSet.setDuration((long)n);
        animatorSet.addListener(new SlideInStartListener(this));
        animatorSet.playTogether(new Animator[] { ofFloat });
        return animatorSet;
    }

    public SlideInFactory(View view, Boolean toBottom) {
        this.view = view;
        this.toBottom = toBottom;
    }
}
