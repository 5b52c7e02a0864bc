/*
 * Forwards clicks on the close view to QuickLaunchBarDialog.onClickClose, which logs the close,
 * applies the opt-out and dismisses.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final QuickLaunchBarDialog owner;

    public CloseClickListener(QuickLaunchBarDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.onClickClose();
    }
}
