/*
 * Dialog callback that, after the base positive-button handling, opens the system settings page
 * for the notification channel that the given item reports.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * '접근'버튼 대화상자
 */
class NotificationChannelSettingDialogListener extends BaseRequestDialog {
    public NotificationChannelSettingDialogListener(NotificationPermissionItem item) {
        this.item = item;
    }

    public final NotificationPermissionItem item;

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        item.goNotificationChannelSettingPage(item.getNotificationChannel());

    }
}
