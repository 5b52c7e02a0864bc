package animator;

import android.view.animation.Interpolator;

import eu.davidea.flexibleadapter.common.FlexibleItemAnimator;

/**
 * The list item animator, run with the given interpolator.
 */
public class InterpolatedItemAnimator extends FlexibleItemAnimator {
    public InterpolatedItemAnimator(Interpolator interpolator) {
        setInterpolator(interpolator);
    }
}
