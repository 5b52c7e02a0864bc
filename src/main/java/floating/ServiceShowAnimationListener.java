/*
 * First step of the timed dismissal chain for FloatingService. When the show animation ends, it
 * posts a ShowDelayRunnable on rootLayout to run after getShowDuration milliseconds; that runnable
 * waits getHoldingTime before fadeOutAnimator starts.
 */
package floating;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

import com.dorvira.alyac.ui.floating.FloatingService;

public final class ServiceShowAnimationListener extends AnimatorListenerAdapter {
    public final FloatingService service;

    public ServiceShowAnimationListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final FloatingService floatingService = this.service;
        floatingService.rootLayout.postDelayed(new ShowDelayRunnable(this), floatingService.viewData.getShowDuration());
    }
}
