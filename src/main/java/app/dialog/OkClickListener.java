/*
 * Forwards clicks on the OK button to QuickLaunchBarDialog.onClickOk, which logs, applies the
 * opt-out and dismisses.
 */
package app.dialog;

import android.view.View;

public final class OkClickListener implements View.OnClickListener {
    public final QuickLaunchBarDialog owner;

    public OkClickListener(QuickLaunchBarDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.onClickOk();
    }
}
