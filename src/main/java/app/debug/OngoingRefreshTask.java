/*
 * Runnable that asks the PromotedIssueNotifier singleton to refresh the ongoing shortcut
 * notification once per run.
 */
package app.debug;

import app.notification3.PromotedIssueNotifier;

public final class OngoingRefreshTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }
}
