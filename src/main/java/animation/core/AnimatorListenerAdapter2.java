package animation.core;

/**
 * No-op implementations, so subclasses override only the callbacks they need.
 */
public abstract class AnimatorListenerAdapter2 implements AnimatorListener {
    @Override
    public void onAnimationCancel(Animator2 animator2) {
    }

    @Override
    public void onAnimationEnd(Animator2 animator2) {
    }

    @Override
    public void onAnimationRepeat(Animator2 animator2) {
    }

    @Override
    public void onAnimationStart(Animator2 animator2) {
    }
}
