/*
 * Dismisses the FloatingViewService overlay on its first touch. The touch listeners on the root
 * and content views are removed so the hide cannot be restarted, any running content animation is
 * cleared, and the hide animation starts. Returning false leaves the touch unconsumed.
 */
package floating;

import android.view.MotionEvent;
import android.view.View;

import com.dorvira.alyac.ui.floating.FloatingViewService;

public final class ViewTouchListener implements View.OnTouchListener {
    public final FloatingViewService service;

    public ViewTouchListener(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final FloatingViewService floatingViewService = this.service;
        floatingViewService.rootView.setOnTouchListener(null);
        floatingViewService.contentView.setOnTouchListener(null);
        floatingViewService.contentView.clearAnimation();
        floatingViewService.contentView.startAnimation(floatingViewService.hideAnimation);
        return false;
    }
}
