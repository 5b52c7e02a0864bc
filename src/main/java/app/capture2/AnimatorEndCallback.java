/*
 * Runs a stored callback when an animator finishes normally, and not when it was cancelled. The
 * cancel callback only raises a flag, and the end callback checks that flag before invoking the
 * callback.
 */
package app.capture2;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndCallback implements Animator.AnimatorListener {

    public final Function0 endAction;
    /**
     * Once set, this flag is never cleared here, so after one cancel this listener stays silent
     * for later runs of the same animator.
     */
    public boolean canceled;

    public AnimatorEndCallback(Function0 function0) {
        this.endAction = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Animator.cancel also calls onAnimationEnd, so without this flag a cancelled animation
        // would still run endAction.
        this.canceled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (!this.canceled) {
            Function0 function0 = this.endAction;
            // A null callback is allowed and simply means there is nothing to run at the end.
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }
}
