/*
 * Lets one listener class serve two update handlers on RewardVideoCloseButton. It keeps the
 * animator, the button and a mode, and on each animation frame passes the stored animator, the
 * button and the updating animator to a static method.
 */
package app.reward.ui;

import android.animation.ValueAnimator;

import com.naver.gfpsdk.internal.provider.fullscreen.RewardVideoCloseButton;

/**
 * Forwards animation updates to the close button; the mode selects which handler is called.
 */
public final class CloseButtonAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ValueAnimator animator;
    public final RewardVideoCloseButton button;
    public CloseButtonAnimatorListener(ValueAnimator animator, RewardVideoCloseButton button, int mode) {
        this.mode = mode;
        this.animator = animator;
        this.button = button;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (mode){
            // Mode 0 calls a; every other value calls b.
            case 0:
                RewardVideoCloseButton.a(this.animator, this.button, animation);
                break;
            default:
                RewardVideoCloseButton.b(this.animator, this.button, animation);
        }
    }
}
