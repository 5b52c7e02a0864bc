/*
 * Runs when a hide animation it is attached to finishes: it hides the service's floatingView and
 * then stops the service, so the overlay disappears before teardown.
 */
package floating;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

import com.dorvira.alyac.ui.floating.FloatingService;

public final class ServiceHideAnimationListener extends AnimatorListenerAdapter {
    public final FloatingService service;

    public ServiceHideAnimationListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        final FloatingService floatingService = this.service;
        floatingService.floatingView.setVisibility(View.GONE);
        floatingService.stopSelf();
    }
}
