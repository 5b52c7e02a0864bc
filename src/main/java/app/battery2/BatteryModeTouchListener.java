/*
 * Guards the ringer spinner: on a touch-down, if BatteryModeNougatPermissionDenied is at Warning
 * or worse, it puts the spinner back on the stored ringer value and starts the notification policy
 * access action with the same dialog parameters as showPermissionDialogIfNeeded.
 */
package app.battery2;

import android.view.MotionEvent;
import android.view.View;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import safety.issue.IssueStatus;
import permissions.PermissionCheckItem;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import intents.ActionType;

public final class BatteryModeTouchListener implements View.OnTouchListener {
	public final BatteryModeSettingView settingView;

	public BatteryModeTouchListener(BatteryModeSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		BatteryModeSettingView bindView = settingView;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			final IssueStatus status = PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus();
			final boolean permissionRequired = status.equalMoreSeriousThan(IssueStatus.Warning);

			// Unlike showPermissionDialogIfNeeded, this runs even when the ringer setting is -100.
			if (permissionRequired) {
				final Integer updatedValue = bindView.getRingerMode();
				int index = bindView.ringerValues.indexOf(updatedValue);
				bindView.ringerSpinner.setSelection(index);

				ParamMap param = new ParamMap(bindView.getClass());
				param.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
				param.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
				param.put(ParamKey.ShowDialog, true);
				SuggestionItem action = ActionType.ShowNotificationPolicyAccessSettingPage.getItem();
				action.startAction(new Event(EventType.OnBtnClicked, param));
				// Returning true consumes the touch so the spinner does not handle it; other
				// actions and the no-permission case return false and keep normal handling.
				return true;
			}
		}

		return false;
	}
}
