package animation.core;

import com.nineoldandroids.animation.Animator;

/**
 * Callbacks for Animator lifecycle events: start, repeat, end and cancel.
 */
public interface AnimatorListener {
    void onAnimationCancel(Animator animator2);

    void onAnimationEnd(Animator animator2);

    void onAnimationRepeat(Animator animator2);

    void onAnimationStart(Animator animator2);
}
