/*
 * Each run asks the promoted-issue notifier to show the floating junk-file scanning notification.
 */
package app.beltalor;

import app.notification3.PromotedIssueNotifier;
import app.scan3.EventType;

public final class ScanningNotifyRunnable implements Runnable {
    @Override
    public void run() {
        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.FLOATING_JUNK_FILE_SCANNING);
    }
}
