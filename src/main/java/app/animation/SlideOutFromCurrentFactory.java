/*
 * Builds a slide that moves the held view's translationY from its current value down to an offset,
 * eased by a FastOutSlowInInterpolator over the given duration. A SlideOutFromCurrentEndListener
 * sets the view GONE when the slide finishes.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.util4.ViewUtilsKt;

import app.provider.IconProvider;

public class SlideOutFromCurrentFactory implements IconProvider {
    public final View view;
    public final Boolean toBottom;

    @Override
    public Object get(Context context, Object object) {
        return this.get(context, (Integer) object);
    }

    public Animator get(final Context context, final Integer n) {
        // The start value is read when get is called, so a partly shown view continues from where
        // it is. For example, with toBottom true and a current translationY of 100, the view moves
        // from 100 to the screen height.
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, "translationY", new float[] {
                this.view.getTranslationY(), this.toBottom ? ViewUtilsKt.getScreenHeight(this.view.getContext()) : this.view.getMeasuredHeight()
        });
        ofFloat.setInterpolator(new FastOutSlowInInterpolator());
        ofFloat.setDuration((long)n);
        ofFloat.addListener(new SlideOutFromCurrentEndListener(this));
        return ofFloat;
    }

    public SlideOutFromCurrentFactory(View view, Boolean toBottom) {
        this.view = view;
        this.toBottom = toBottom;
    }
}
