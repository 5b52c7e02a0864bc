/*
 * Relays ad layout callbacks to DbUpdateDialog: a loaded ad, a failed load or an impression each
 * make the dialog retry its queued result updates, while clicks and height changes are ignored.
 */
package antivirus.dialog;

import androidx.annotation.NonNull;

import ad.AdLoaderListener;

public final class DbUpdateAdListener implements AdLoaderListener {
    @NonNull public final DbUpdateDialog dialog;

    public DbUpdateAdListener(@NonNull DbUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoadSuccess() {
        dialog.runPendingActions();
    }

    @Override
    public void onLoadError() {
        dialog.runPendingActions();
    }

    @Override
    public void onImpression() {
        dialog.runPendingActions();
    }

    @Override
    public void onClick() {

    }

    @Override
    public void setLayoutHeight(int height) {

    }
}
