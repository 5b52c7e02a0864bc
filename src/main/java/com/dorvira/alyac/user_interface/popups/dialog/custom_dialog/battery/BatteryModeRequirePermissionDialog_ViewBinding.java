/*
 * Binds the permission dialog's message text view to the view with the matching id in its window.
 * Unbind clears that field and the base bindings.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class BatteryModeRequirePermissionDialog_ViewBinding extends CustomDialog_ViewBinding {
	public BatteryModeRequirePermissionDialog target;

	@UiThread
	public BatteryModeRequirePermissionDialog_ViewBinding(
			BatteryModeRequirePermissionDialog target) {
		// The decor view is the search root, so the dialog's content must exist by the time this
		// is called.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BatteryModeRequirePermissionDialog_ViewBinding(
			BatteryModeRequirePermissionDialog target,
			View source) {
		super(target, source);

		this.target = target;
		
		// A missing id or a view that is not a TextView throws.
		target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view_custom_dialog_message, "field 'mTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		BatteryModeRequirePermissionDialog target = this.target;
		// Unbinding twice throws.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mTextView = null;

		super.unbind();
	}
}
