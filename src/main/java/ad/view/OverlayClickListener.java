/*
 * A single click listener class serving several RewardVideoOverlay buttons, with mode selecting
 * the static handler that receives the overlay and the clicked view.
 */
package ad.view;

import android.view.View;

public final class OverlayClickListener implements View.OnClickListener {
    public final RewardVideoOverlay target;
    public final int mode;

    public OverlayClickListener(RewardVideoOverlay target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 is the call to action, 1 is close, and any other value, not only 2, goes to skip.
        switch (mode) {
            case 0:
                RewardVideoOverlay.onCtaClick(target, v);
                break;
            case 1:
                RewardVideoOverlay.onCloseButtonClick(target, v);
                break;
            default:
                RewardVideoOverlay.onSkipClick(target, v);
                break;
        }
    }
}
