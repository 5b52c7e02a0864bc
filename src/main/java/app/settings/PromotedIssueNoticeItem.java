/*
 * Settings item for the promoted issue notice, stored in AppSettings.promotedIssueNotice and bound
 * to the PromotedIssueNotice notification channel. A tap flips the flag only while canNotify() is
 * true and then always runs the BulkProgress action; there is no confirmation dialog.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.notification.channel.ItemCategory;
import app.prefs.AppSettings;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class PromotedIssueNoticeItem extends BulkProgress {
    public PromotedIssueNoticeItem() {
    }

    @Override
    public final ItemCategory getNotificationChannel() {
        // Names the channel this item's alarm belongs to; no other BulkProgress item in these
        // files overrides this method.
        return ItemCategory.PromotedIssueNotice;
    }

    @Override
    public final boolean isAlarmEnabled() {
        return AppSettings.INSTANCE.getPromotedIssueNotice();
    }

    @Override
    public final void doStartAction(Event event) {
        if (this.canNotify()) {
            final AppSettings preferences = AppSettings.INSTANCE;

            // For example, a stored true becomes false; when canNotify() is false the flag is left
            // alone.
            preferences.setPromotedIssueNotice(!preferences.getPromotedIssueNotice());
        }

        super.doStartAction(event);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.PromotedIssueNoticeAlarm;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Sends the inverse of the stored flag to analytics.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction(
                    "Noti", "PromotedIssue", "N", "Touch", !AppSettings.INSTANCE.getPromotedIssueNotice()
            );
        }

        return null;
    }
}
