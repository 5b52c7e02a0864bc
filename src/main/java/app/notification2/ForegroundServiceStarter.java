/*
 * Runnable that moves EternalService into the foreground with a given notification. Only on
 * success does it clear the safe-start flag. A RuntimeException is logged, the flag is left alone,
 * and it then lapses through the 10-second fallback.
 */
package app.notification2;

import android.app.Notification;

import app.log.Logger2;

import com.dorvira.alyac.eternal_service.EternalService;

public final class ForegroundServiceStarter implements Runnable {
    public final EternalService service;
    public final Notification notification;

    public ForegroundServiceStarter(EternalService eternalService, Notification notification) {
        this.service = eternalService;
        this.notification = notification;
    }

    @Override
    public void run() {
        try {
            this.service.startOngoingForeground(this.notification);
            ForegroundNotificationManager.INSTANCE.setSafeOngoingStartNeeded(false);
        } catch (RuntimeException e) {
            Logger2.exception(e);
        }
    }
}
