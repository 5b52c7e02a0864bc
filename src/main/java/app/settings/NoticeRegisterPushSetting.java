/*
 * Notice registration push toggle on NotificationPermissionItem, tied to the NoticeRegisterPush
 * channel and marked as a marketing item. On Android O and later, isEnabledState overwrites the
 * stored flag with isNotificationEnabled() each time it is read. Earlier versions keep the flag
 * that doStartAction toggles. The class also supplies the permission dialog's title, HTML body and
 * positive button text.
 */
package app.settings;

import android.os.Bundle;
import android.text.Spanned;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.notification.channel.ItemCategory;
import app.prefs.AppSettings;
import app.model.HtmlUtils;
import app.util4.VersionChecks;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
class NoticeRegisterPushSetting extends NotificationPermissionItem {

    @Override
    public final boolean isMarketingItem() {
        return true;
    }

    @Override
    public final ItemCategory getNotificationChannel() {
        return ItemCategory.NoticeRegisterPush;
    }

    @Override
    public final boolean isEnabledState() {
        if (VersionChecks.isOverO()) {
            // Reading the state has a side effect here: on O and later it first syncs the stored
            // flag to the notification permission.
            AppSettings.INSTANCE.setNoticeRegisterNotice(isNotificationEnabled());
        }
        return AppSettings.INSTANCE.getNoticeRegisterNotice();
    }

    @Override
    public final void doStartAction(Event event) {
        if (isNotificationEnabled()) {
            // Flipped only while notifications are allowed; the parent action runs either way.
            AppSettings.INSTANCE.setNoticeRegisterNotice(!AppSettings.INSTANCE.getNoticeRegisterNotice());
        }
        super.doStartAction(event);
    }

    @Override
    public final Spanned getPermissionContent() {
        // The resource string is parsed as HTML so any markup in it is rendered in the dialog
        // body.
        return HtmlUtils.fromHtml(StringResolver.getString(R.string.preference_dialog_title_notice_register_message));
    }

    @Override
    public final int getPositiveButtonResId() {
        return R.string.label_do_enabled;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.NoticeRegisterPushAlarm;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // The on/off argument is the negation of the stored notice flag.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixNameAndAction("Noti", "NoticeRegister", "N", "Touch", !AppSettings.INSTANCE.getNoticeRegisterNotice());
        }
        return null;
    }

    @Override
    public final String getDialogTitle() {
        return StringResolver.getString(R.string.preference_dialog_title_notice_register_title);
    }
}
