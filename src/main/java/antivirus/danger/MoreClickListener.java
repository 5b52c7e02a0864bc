/*
 * Forwards clicks on the dialog's more button to onClickMore, which opens the action menu.
 */
package antivirus.danger;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    public final DangerAppDialog dialog;
    public MoreClickListener(DangerAppDialog dangerDialog) {
        dialog = dangerDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onClickMore();
    }
}
