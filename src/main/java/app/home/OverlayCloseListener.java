/*
 * Click listener that closes the overlay activity. It clears every pending callback and message on
 * the activity's handler, if one exists, and then finishes the activity.
 */
package app.home;

import android.os.Handler;
import android.view.View;

import com.dorvira.alyac.user_interface.TransParentOverlayActivity;

public final class OverlayCloseListener implements View.OnClickListener {
    public final TransParentOverlayActivity activity;
    public final int mode;

    public OverlayCloseListener(TransParentOverlayActivity activity, int mode) {
        // Every branch stores the same two fields.
        switch (mode) {
            case 0:
                this.mode = mode;
                this.activity = activity;
                break;
            default:
                this.mode = mode;
                this.activity = activity;
        }
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and any other mode run identical steps.
        switch (mode) {
            case 0:
                Handler handler = activity.getHandler();
                if (handler != null) {
                    // Passing null removes all callbacks and messages, so delayed work does not
                    // run after finish.
                    handler.removeCallbacksAndMessages(null);
                }
                activity.finish();
                break;
            default:
                Handler handler1 = activity.getHandler();
                if (handler1 != null) {
                    handler1.removeCallbacksAndMessages(null);
                }
                activity.finish();
        }
    }
}
