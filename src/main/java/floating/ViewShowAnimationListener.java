/*
 * Schedules the dismissal of a FloatingViewService overlay when its show animation ends. It posts
 * a ViewAnimationRunnable on the root view, which starts the hide animation after a show duration
 * taken from the service's FloatingSettings.
 */
package floating;

import android.view.View;
import android.view.animation.Animation;

import com.dorvira.alyac.ui.floating.FloatingViewService;

public final class ViewShowAnimationListener implements Animation.AnimationListener {
    public final FloatingViewService service;

    public ViewShowAnimationListener(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final FloatingViewService floatingViewService = this.service;
        View view = floatingViewService.rootView;
        ViewAnimationRunnable viewAnimationRunnable = new ViewAnimationRunnable(this);
        FloatingSettings floatingViewSetting = floatingViewService.viewConfig;

        long milliseconds;
        // The default is 10000 ms. Otherwise the int showDuration is widened to long and used as
        // given, so 0 posts the hide with no delay.
        if (floatingViewSetting.useDefaultShowDuration) {
            milliseconds = 10000L;
        } else {
            milliseconds = floatingViewSetting.showDuration;
        }

        view.postDelayed(viewAnimationRunnable, milliseconds);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
