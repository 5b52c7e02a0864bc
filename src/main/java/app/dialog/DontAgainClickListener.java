/*
 * Forwards clicks on the don't-show-again label to QuickLaunchBarDialog, which toggles its
 * checkbox as if it had been tapped.
 */
package app.dialog;

import android.view.View;

public final class DontAgainClickListener implements View.OnClickListener {
    public final QuickLaunchBarDialog owner;

    public DontAgainClickListener(QuickLaunchBarDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.onClickTextViewDontAgain();
    }
}
