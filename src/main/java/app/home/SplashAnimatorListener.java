/*
 * Runs when the splash icon's shrink animation, started by SplashRunnable, finishes. The delayed
 * DispatchRunnable is built with this listener and the value 10.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvira.alyac.user_interface.SplashActivity;

import app.dispatch2.DispatchRunnable;

// 아이콘 애니메이션이 끝나면 인트로 레이아웃에 지연 작업을 등록
public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The 110 ms delay is counted from the end of the animation, not from its start.
        activity.introLayout.postDelayed(new DispatchRunnable(this, 10), 110);
    }
}
