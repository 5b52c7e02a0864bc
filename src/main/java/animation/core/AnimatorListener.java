package animation.core;

/**
 * Callbacks for Animator2 lifecycle events: start, repeat, end and cancel.
 */
public interface AnimatorListener {
    void onAnimationCancel(Animator2 animator2);

    void onAnimationEnd(Animator2 animator2);

    void onAnimationRepeat(Animator2 animator2);

    void onAnimationStart(Animator2 animator2);
}
