/*
 * Second step of the dismissal chain: it posts StartAnimationRunnable on the service's rootLayout
 * to run after the view data's holding time.
 */
package floating;

import com.dorvira.alyac.ui.floating.FloatingService;

public final class ShowDelayRunnable implements Runnable {
    public final ServiceShowAnimationListener listener;

    public ShowDelayRunnable(ServiceShowAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final FloatingService floatingService = this.listener.service;
        floatingService.rootLayout.postDelayed(new StartAnimationRunnable(this), floatingService.viewData.getHoldingTime());
    }
}
