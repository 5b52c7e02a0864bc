/*
 * Connects the reset button found in the source view to the manager, whose click listener is a
 * ResetClickListener built with the target. unbind removes that listener and clears both
 * references.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class OngoingShortcutSettingManager_ViewBinding implements Unbinder {
	public OngoingShortcutSettingManager target;

	public View resetButton;

	@UiThread
	public OngoingShortcutSettingManager_ViewBinding(final OngoingShortcutSettingManager target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.button_reset, "method 'onResetButtonClicked'");
		resetButton = view;
		view.setOnClickListener(new ResetClickListener(target));
	}

	@Override
	@CallSuper public void unbind() {
		// A second unbind throws because target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		resetButton.setOnClickListener(null);
		resetButton = null;
	}
}
