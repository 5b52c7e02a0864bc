/*
 * Builds an alpha animator that fades the held view from opaque to fully transparent over a
 * caller-given duration in milliseconds, with a FadeOutEndListener attached so the view is set
 * GONE when the fade finishes.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import app.provider.IconProvider;

public class FadeOutFactory implements IconProvider {
    public final View view;

    @Override
    public Object get(Context context, Object object) {
        // The argument is cast to Integer, so any other type throws ClassCastException and a null
        // one fails when the duration is unboxed.
        return this.get(context, (Integer) object);
    }

    public Animator get(final Context context, final Integer n) {
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.view, "alpha", new float[] { 1.0f, 0.0f });
        ofFloat.setDuration((long)n);
        ofFloat.addListener(new FadeOutEndListener(this));
        return ofFloat;
    }

    public FadeOutFactory(View view) {
        this.view = view;
    }
}
