/*
 * Delayed step posted by ViewShowAnimationListener: after the show duration it plays the service's
 * hideAnimation on the FloatingViewService content view.
 */
package floating;

import com.dorvira.alyac.ui.floating.FloatingViewService;

public final class ViewAnimationRunnable implements Runnable {
    public final ViewShowAnimationListener listener;

    public ViewAnimationRunnable(ViewShowAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final FloatingViewService floatingViewService = this.listener.service;
        floatingViewService.contentView.startAnimation(floatingViewService.hideAnimation);
    }
}
