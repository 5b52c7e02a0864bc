/*
 * Asks the promoted issue notifier to show its notification for the FLOATING_ANTIVIRUS_SCANNING
 * event type.
 */
package antivirus.scan3;

import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;

public final class NotifyScanningRunnable implements Runnable {

    @Override
    public void run() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_ANTIVIRUS_SCANNING);
    }
}
