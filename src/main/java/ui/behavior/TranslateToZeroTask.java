/*
 * Animates its view's vertical translation back to zero with a linear interpolator and the default
 * duration, undoing any earlier Y offset.
 */
package ui.behavior;

import android.view.View;
import android.view.animation.LinearInterpolator;

public final class TranslateToZeroTask implements Runnable {

    public final View view;

    public TranslateToZeroTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate()
                .translationY(0.0f)
                .setInterpolator(new LinearInterpolator())
                .start();
    }
}
