/*
 * Click handler that closes a storage info dialog; mode 0 first stores the do-not-show-again
 * setting, and any other mode only dismisses.
 */
package app.storage5;

import android.view.View;

import app.pages.migration.PageSettings;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final StorageInfoPage dialog;

    public DialogDismissListener(StorageInfoPage dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PageSettings.INSTANCE.setDoNotShowAgainStorageInfo(true);
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
