/*
 * Animation listener that ends a FloatingViewService once the hide animation it is attached to
 * completes: the root view is set to GONE and the service then stops itself. The start and repeat
 * callbacks do nothing.
 */
package floating;

import android.view.View;
import android.view.animation.Animation;

import com.dorvira.alyac.ui.floating.FloatingViewService;

public final class ViewHideAnimationListener implements Animation.AnimationListener {
    public final FloatingViewService service;

    public ViewHideAnimationListener(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        final FloatingViewService floatingViewService = this.service;
        floatingViewService.rootView.setVisibility(View.GONE);
        floatingViewService.stopSelf();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
