/*
 * Hides the capture result bar once its fade-out animation ends. Only the end callback acts; the
 * other three callbacks only reject a null animator.
 */
package app.capture2;

import android.animation.Animator;
import android.view.View;

import com.dorvira.alyac.screenshot.ui.CaptureResultBar;

import kotlin.jvm.internal.Intrinsics;

public final class ResultBarFadeOutListener implements Animator.AnimatorListener {

    public final CaptureResultBar resultBar;

    public ResultBarFadeOutListener(CaptureResultBar resultBar) {
        this.resultBar = resultBar;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Nothing is done here because Animator.cancel also calls onAnimationEnd, which still
        // hides the bar.
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    // Hides the bar and restores its alpha for the next show.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.resultBar.setVisibility(View.GONE);
        // Without this reset the bar would reappear fully transparent the next time it is made
        // visible.
        this.resultBar.setAlpha(1.0f);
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
