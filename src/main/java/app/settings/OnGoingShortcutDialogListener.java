package app.settings;

import com.dorvira.alyac.event.Event;

import app.dialog.action.BaseRequestDialog;

/**
 * Answers the notice shown when the shortcut notification is turned off. The setting is already
 * written when the notice opens, so either button only refreshes the setting row.
 */
class OnGoingShortcutDialogListener extends BaseRequestDialog {

    public final OnGoingShortcutSetting owner;

    public OnGoingShortcutDialogListener(OnGoingShortcutSetting owner) {
        this.owner = owner;
    }

    @Override
    public void onClickPositiveButton(Event event) {
        super.onClickPositiveButton(event);
        owner.notifyUiStateChanged();
    }

    @Override
    public void onClickNegativeButton(Event event) {
        super.onClickNegativeButton(event);
        owner.notifyUiStateChanged();
    }
}
