/*
 * Runnable for the overlay activity. In mode 0 it makes both the outside area and the close image
 * close the activity, then enables back presses. Any other mode simply finishes the activity.
 */
package app.home;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.TransParentOverlayActivity;

public final class OverlaySetupRunnable implements Runnable {
    public final TransParentOverlayActivity activity;
    public final int mode;

    public OverlaySetupRunnable(TransParentOverlayActivity activity, int mode) {
        // Every branch stores the same fields, so only run() depends on the mode.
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
    public final void run() {
        switch (mode) {
            case 0:
                // background 부분 클릭시에도 activity 종료
                activity.findViewById(R.id.layout_outside)
                        .setOnClickListener(new OverlayCloseListener(activity, 0));

                // 이미지 클릭시 Activity 종료
                activity.findViewById(R.id.image_view_close)
                        .setOnClickListener(new OverlayCloseListener(activity, 1));

                // Back presses are enabled only after the close listeners are in place, so
                // OverlayBackCallback swallows presses until this setup has run.
                activity.setBackPressEnable(true);
                break;
            default:
                // Any non-zero mode, for example 1, finishes without touching the views.
                activity.finish();
                break;
        }
    }
}
