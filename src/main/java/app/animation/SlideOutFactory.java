/*
 * Builds a slide that moves the held view's translationY from zero down to an offset, eased by a
 * FastOutSlowInInterpolator over the given duration. A SlideOutEndListener sets the view GONE when
 * the slide finishes.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.util4.ViewUtilsKt;

import app.provider.IconProvider;

public class SlideOutFactory implements IconProvider {
    public final View view;
    public final Boolean toBottom;

    @Override
    public Object get(Context context, Object object) {
        return this.get(context, (Integer) object);
    }

    public Animator get(final Context context, final Integer n) {
        // The end offset is the screen height when toBottom is true, so the view leaves past the
        // bottom edge; otherwise it is the view's own measured height. The motion always starts
        // from 0, even if the view is currently displaced.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, "translationY", new float[] {
                0.0f, this.toBottom ? ViewUtilsKt.getScreenHeight(this.view.getContext()) : this.view.getMeasuredHeight()
        });
        ofFloat.setInterpolator(new FastOutSlowInInterpolator());
        ofFloat.setDuration((long)n);
        ofFloat.addListener(new SlideOutEndListener(this));
        return ofFloat;
    }

    public SlideOutFactory(View view, Boolean toBottom) {
        this.view = view;
        this.toBottom = toBottom;
    }
}
