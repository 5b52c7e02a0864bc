/*
 * Records whether an animator was cancelled and takes no other action on any callback. Callers
 * poll isCanceled after the animation.
 */
package app.capture2;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class CancelableAnimatorListener implements Animator.AnimatorListener {
    public boolean canceled;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    /**
     * True from the first cancel until a caller resets it with setCanceled(false).
     */
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.canceled = true;
    }

    /**
     * Lets the owner clear the flag before reusing this listener for a new run.
     */
    public final void setCanceled(boolean z) {
        this.canceled = z;
    }
}
