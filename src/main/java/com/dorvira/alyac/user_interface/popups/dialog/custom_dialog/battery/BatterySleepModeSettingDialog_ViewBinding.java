/*
 * Binds the sleep mode dialog's time picker to the view with the matching id in the dialog's
 * window. Unbind clears that field and then the base bindings.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class BatterySleepModeSettingDialog_ViewBinding extends CustomDialog_ViewBinding {
	public BatterySleepModeSettingDialog target;

	@UiThread
	public BatterySleepModeSettingDialog_ViewBinding(BatterySleepModeSettingDialog target) {
		// The decor view is the lookup root, so the dialog's content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BatterySleepModeSettingDialog_ViewBinding(BatterySleepModeSettingDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		// A missing id or a view that is not a TimePicker throws.
		target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.time_picker_layout, "field 'mTimePicker'", TimePicker.class);
	}

	@Override
	public void unbind() {
		BatterySleepModeSettingDialog target = this.target;
		// A second unbind throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mTimePicker = null;

		super.unbind();
	}
}
