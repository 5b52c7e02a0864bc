/*
 * Passes a click on the close button to the dialog's onClickClose method, which cancels the dialog
 * unless overridden.
 */
package battery.settings;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final ScrollableCloseDialog dialog;

    public CloseClickListener(ScrollableCloseDialog input) {
        dialog = input;
    }

    @Override
    public void onClick(View view) {
        dialog.onClickClose();
    }
}
