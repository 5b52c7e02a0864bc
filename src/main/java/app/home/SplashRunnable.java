/*
 * Splash-screen runnable whose mode picks one action. Mode 0 marks the three-second wait as
 * complete in the activity's process state, and mode 1 navigates to the next screen. Any other
 * mode shrinks the intro icon and attaches SplashAnimatorListener, which schedules follow-up work
 * when the animation ends.
 */
package app.home;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.dorvira.alyac.user_interface.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashRunnable(SplashActivity activity, int mode) {
        // All branches store the same fields, so the mode only steers run().
        switch (mode) {
            case 0:
                this.mode = mode;
                this.activity = activity;
                break;
            case 1:
                this.mode = mode;
                this.activity = activity;
                break;
            default:
                this.mode = mode;
                this.activity = activity;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.processState.setCompleteThreeSeconds(true);
                break;
            case 1:
                activity.navigateNext();
                break;
            default:
                // Both axes scale from 1.0 to 0.77 together over 280 ms, so a 100-pixel icon ends
                // about 77 pixels wide and tall.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(activity.introIconImageView, "scaleX", 1.0F, 0.77F);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(activity.introIconImageView, "scaleY", 1.0F, 0.77F);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleXAnimator, scaleYAnimator);
                set.setDuration(280);
                set.addListener(new SplashAnimatorListener(activity));
                set.start();
                break;
        }
    }
}
