/*
 * Handles a click on a battery mode card's body. When the BatteryModeNougatPermissionDenied check
 * is at Warning or worse and the card's mode has a stored ringer mode other than -100, it opens
 * the notification policy access page with its dialog texts instead of toggling anything.
 * Otherwise it toggles the charging, saving or sleep mode that matches the card's item type and
 * then starts that mode's analytics item.
 */
package app.welratia;

import android.view.View;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.BatteryModePrefs;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

public final class BatteryActionClickListener implements View.OnClickListener {
    public final BatteryModeCard owner;

    public BatteryActionClickListener(BatteryModeCard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        BatteryModeCard owner = this.owner;

        IssueStatus status = PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus();
        if (status.equalMoreSeriousThan(IssueStatus.Warning)) {
            // Starts true, so when the check fails an item type other than the three battery mode
            // pages also goes to the access page.
            boolean ringerModeSet = true;

            if (owner.itemData.getItemType() == ActionType.ShowBatteryChargingModePage) {
                // Each mode reads its own stored ringer mode; only the value -100 lets this click
                // fall through to the toggle below.
                ringerModeSet = BatteryModePrefs.INSTANCE.getChargingModeRingerMode() != -100;
            } else if (owner.itemData.getItemType() == ActionType.ShowBatterySavingModePage) {
                ringerModeSet = BatteryModePrefs.INSTANCE.getSavingModeRingerMode() != -100;
            } else if (owner.itemData.getItemType() == ActionType.ShowBatterySleepModePage) {
                ringerModeSet = BatteryModePrefs.INSTANCE.getSleepModeRingerMode() != -100;
            }

            if (ringerModeSet) {
                // The card's class is the sender, and the three string resources give the main,
                // sub and floating message texts for the access page.
                ParamMap paramMap = new ParamMap(owner.getClass());
                paramMap.put(ParamKey.NormalPermissionMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
                paramMap.put(ParamKey.NormalPermissionSubMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_sub_content);
                paramMap.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
                paramMap.put(ParamKey.ShowDialog, true);

                Event event = new Event(EventType.OnBtnClicked, paramMap);

                ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(event);

                // Returning here means the mode is not toggled on this click.
                return;
            }
        }

        if (owner.itemData.getItemType() == ActionType.ShowBatteryChargingModePage) {
            Event event = new Event(EventType.OnBtnClicked);

            // The analytics item is started after the toggle, so its label reads the applied
            // charging state as it stands after the toggle call returns.
            ActionType.ToggleBatteryChargingMode.getItem().startAction(event);

            Event analyticsEvent = new Event(EventType.OnBtnClicked);

            new BatteryModeCard.ChargingModeAnalytics().startAction(analyticsEvent);
        } else if (owner.itemData.getItemType() != ActionType.ShowBatterySavingModePage) {
            if (owner.itemData.getItemType() == ActionType.ShowBatterySleepModePage) {
                Event event = new Event(EventType.OnBtnClicked);

                ActionType.ToggleBatterySleepMode.getItem().startAction(event);

                Event analyticsEvent = new Event(EventType.OnBtnClicked);

                new BatteryModeCard.SleepModeAnalytics().startAction(analyticsEvent);
            }
        } else {
            Event event = new Event(EventType.OnBtnClicked);

            ActionType.ToggleBatterySavingMode.getItem().startAction(event);

            Event analyticsEvent = new Event(EventType.OnBtnClicked);

            new BatteryModeCard.SavingModeAnalytics().startAction(analyticsEvent);
        }
    }
}
