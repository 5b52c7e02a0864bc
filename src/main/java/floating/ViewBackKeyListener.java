/*
 * Back-key listener for FloatingViewService: the key-down of a back press stops the service
 * directly, without the hide animation, and the key-up is ignored.
 */
package floating;

import android.view.KeyEvent;
import android.view.View;

import com.dorvira.alyac.ui.floating.FloatingViewService;

public final class ViewBackKeyListener implements View.OnKeyListener {
    public final FloatingViewService service;

    public ViewBackKeyListener(FloatingViewService service) {
        this.service = service;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                FloatingViewService floatingViewService = this.service;
                floatingViewService.stopSelf();
            }
        }

        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
