/*
 * Binds the saving mode dialog's NumberPicker to the view with the matching id in the dialog's
 * window. Unbind clears that field and the base bindings.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;
import com.shawnlin.numberpicker.NumberPicker;

public class BatterySavingModeSettingDialog_ViewBinding extends CustomDialog_ViewBinding {
	public BatterySavingModeSettingDialog target;

	@UiThread
	public BatterySavingModeSettingDialog_ViewBinding(BatterySavingModeSettingDialog target) {
		// Searching from the decor view requires the dialog's content to be set first.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BatterySavingModeSettingDialog_ViewBinding(BatterySavingModeSettingDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		// Throws if the id is missing or the view is not this NumberPicker type.
		target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker_dialog_battery_saving_mode, "field 'mNumberPicker'", NumberPicker.class);
	}

	@Override
	public void unbind() {
		BatterySavingModeSettingDialog target = this.target;
		// A second unbind throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mNumberPicker = null;

		super.unbind();
	}
}
