/*
 * Runnable that refreshes the ongoing shortcut notification once each time it runs.
 */
package app.launch;

import app.notification3.PromotedIssueNotifier;

public final class ShortcutNotificationRefresher implements Runnable{
	@Override public void run() {
		PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
	}
}
