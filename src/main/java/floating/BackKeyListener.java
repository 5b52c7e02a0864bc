/*
 * Key listener that stops the held FloatingService when the back key goes down; the key-up of the
 * same press is ignored.
 */
package floating;

import android.view.KeyEvent;
import android.view.View;

import com.dorvira.alyac.ui.floating.FloatingService;

public final class BackKeyListener implements View.OnKeyListener {
    public final FloatingService service;

    public BackKeyListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                FloatingService floatingService = this.service;
                floatingService.stopSelf();
            }
        }
        // Returns false so the event stays unconsumed and other handlers still receive it.
        return false;
    }
}
