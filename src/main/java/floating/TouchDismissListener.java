/*
 * Dismisses the FloatingService overlay on the first touch. Both touch listeners are removed so
 * later touches cannot restart the fade, any view animation on rootLayout is cleared and
 * fadeOutAnimator starts. Returning false leaves the touch unconsumed.
 */
package floating;

import android.view.MotionEvent;
import android.view.View;

import com.dorvira.alyac.ui.floating.FloatingService;

public final class TouchDismissListener implements View.OnTouchListener {
    public final FloatingService service;

    public TouchDismissListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final FloatingService floatingService = this.service;
        floatingService.rootLayout.setOnTouchListener(null);
        floatingService.floatingView.setOnTouchListener(null);
        floatingService.rootLayout.clearAnimation();
        floatingService.fadeOutAnimator.start();
        return false;
    }
}
