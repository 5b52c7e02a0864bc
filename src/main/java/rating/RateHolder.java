package rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import app.progress.SolvingFragment;

/**
 * The two animators of a solving page, built from its views once they are laid out.
 * virusCleanAnimator hides the detected list and the solve button before the cure runs; animator
 * shows them again when threats are left after the cure.
 */
public final class RateHolder {
    private static final long DURATION_MS = 300L;

    public final Animator virusCleanAnimator;
    public final Animator animator;

    public RateHolder(SolvingFragment fragment) {
        this.virusCleanAnimator = fade(fragment, 1.0f, 0.0f);
        this.animator = fade(fragment, 0.0f, 1.0f);
    }

    private static Animator fade(SolvingFragment fragment, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(fragment.detectedContent, View.ALPHA, from, to),
                ObjectAnimator.ofFloat(fragment.solveButtonArea, View.ALPHA, from, to));
        set.setDuration(DURATION_MS);
        return set;
    }
}
