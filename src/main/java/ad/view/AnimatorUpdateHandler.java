/*
 * Routes each frame of a ValueAnimator to one of two static RewardVideoOverlay handlers chosen by
 * mode, passing the stored animator and overlay along with the animator that is updating.
 */
package ad.view;

import android.animation.ValueAnimator;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final RewardVideoOverlay target;
    public final int mode;

    public AnimatorUpdateHandler(ValueAnimator animator, RewardVideoOverlay target, int mode) {
        this.mode = mode;
        this.animator = animator;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
       // Mode 0 applies the fade alpha, and every other mode updates the dimmed alpha.
       switch (mode) {
           case 0:
               RewardVideoOverlay.applyFadeAlpha(animator, target, it);
               break;
           default:
               RewardVideoOverlay.updateDimmedAlpha(animator, target, it);
               break;
       }
    }
}
