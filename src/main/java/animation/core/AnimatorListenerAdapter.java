package animation.core;

import com.nineoldandroids.animation.Animator;

/**
 * No-op implementations, so subclasses override only the callbacks they need.
 */
public abstract class AnimatorListenerAdapter implements AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animator2) {
    }

    @Override
    public void onAnimationEnd(Animator animator2) {
    }

    @Override
    public void onAnimationRepeat(Animator animator2) {
    }

    @Override
    public void onAnimationStart(Animator animator2) {
    }
}
