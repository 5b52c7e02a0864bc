/*
 * Applies the reserve-scan preference to the common foreground notification, using the owner's
 * context: it binds when the preference is on and unbinds when it is off.
 */
package antivirus.scan2;

import app.notification2.ForegroundNotificationManager;
import app.prefs.CommonPreferences;
import app.scan3.EventType;

public final class ReserveScanBindRunnable implements Runnable {
    public final AntiVirusManager owner;

    public ReserveScanBindRunnable(AntiVirusManager antiVirusManager) {
        this.owner = antiVirusManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The preference is read when run executes, not when the runnable is posted, so the latest
        // value wins.
        boolean reserveScan = CommonPreferences.INSTANCE.getReserveScan();
        if (reserveScan) {
            ForegroundNotificationManager.INSTANCE.bindCommonForeground(this.owner.mContext, EventType.ANTIVIRUS_RESERVE_SCAN);
        } else {
            ForegroundNotificationManager.INSTANCE.unbindCommonForeground(this.owner.mContext, EventType.ANTIVIRUS_RESERVE_SCAN);
        }
    }
}
