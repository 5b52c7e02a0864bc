/*
 * Sends the user to notification settings from the quick bar card. When the app's notifications
 * are disabled it opens the card's general notification setting page; otherwise, only when
 * VersionChecks.isOverO holds, it opens the QuickLaunchBar channel page, and on older versions the
 * click does nothing.
 */
package app.welratia;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.analytics2.NotificationChannelHelper;
import app.notification.channel.ItemCategory;
import app.util4.VersionChecks;

public final class NotificationSettingClickListener implements View.OnClickListener {
    public final QuickBarCard owner;

    public NotificationSettingClickListener(QuickBarCard quickbarCard) {
        this.owner = quickbarCard;
    }

    @Override
    public final void onClick(View view) {
        QuickBarCard quickBar = this.owner;
        if (!NotificationManagerCompat.from(quickBar.context).areNotificationsEnabled()) {
            quickBar.goNotificationSettingPage();
            return;
        }
        if (VersionChecks.isOverO()) {
            NotificationChannelHelper.goNotificationChannelSettingPage(quickBar.context, ItemCategory.QuickLaunchBar);
        }
    }
}
