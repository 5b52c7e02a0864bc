/*
 * Binds the charging mode dialog's radio group to the view with the matching id in the dialog's
 * window. Unbind clears that field and the base bindings.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class BatteryChargingModeSettingDialog_ViewBinding extends CustomDialog_ViewBinding {
	public BatteryChargingModeSettingDialog target;

	@UiThread
	public BatteryChargingModeSettingDialog_ViewBinding(BatteryChargingModeSettingDialog target) {
		// Searches from the decor view, so the dialog's content has to be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BatteryChargingModeSettingDialog_ViewBinding(BatteryChargingModeSettingDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		// Throws if the id is absent or is not a RadioGroup.
		target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_battery_charging_mode_setting, "field 'mRadioGroup'", RadioGroup.class);
	}

	@Override
	public void unbind() {
		BatteryChargingModeSettingDialog target = this.target;
		// Unbinding twice throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mRadioGroup = null;

		super.unbind();
	}
}
