/*
 * Reports and switches the global automatic-sync flag through ContentResolver's static methods.
 * The context goes unused and no state is kept.
 */
package prironix;

import android.content.ContentResolver;
import android.content.Context;

public final class SyncToggle implements Toggle {
    @Override
    public boolean isAvailable(Context context) {
        return true;
    }

    @Override
    public boolean isEnabled(Context context) {
        return ContentResolver.getMasterSyncAutomatically();
    }

    @Override
    public void on(Context context) {
        ContentResolver.setMasterSyncAutomatically(true);
    }

    @Override
    public void off(Context context) {
        ContentResolver.setMasterSyncAutomatically(false);
    }
}
