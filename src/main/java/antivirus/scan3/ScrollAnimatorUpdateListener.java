/*
 * Drives the horizontal apps scroll view from a value animator. On each frame the animated value,
 * cast to Integer, becomes the x offset passed to scrollTo while y stays 0. Frames are skipped
 * while the scroll view is null.
 */
package antivirus.scan3;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

public final class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntivirusProgressFragment fragment;

    public ScrollAnimatorUpdateListener(AntivirusProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
        AntivirusProgressFragment fragment = this.fragment;

        if (fragment.appsScrollView != null) {
            int offset = (Integer) animator.getAnimatedValue();
            fragment.appsScrollView.scrollTo(offset, 0);
        }
    }
}
