/*
 * Dialog callback that, after the base positive-button handling, opens the system notification
 * settings page through the item it was built with.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * '설정' 대화상자
 */
class GoNotificationSettingDialogListener extends BaseRequestDialog {
    public GoNotificationSettingDialogListener(NotificationPermissionItem item) {
        this.item = item;
    }

    public final NotificationPermissionItem item;

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);

        item.goNotificationSettingPage();

    }
}
