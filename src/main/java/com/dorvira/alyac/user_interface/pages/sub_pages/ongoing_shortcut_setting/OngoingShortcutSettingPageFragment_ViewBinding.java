/*
 * Fills the fragment's header and reset-button fields from the source view, and each must exist
 * with the named type. unbind sets both fields back to null, keeping a local copy of the target
 * while it clears this binding's reference.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.ongoing_shortcut_setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class OngoingShortcutSettingPageFragment_ViewBinding implements Unbinder {
	public OngoingShortcutSettingPageFragment target;

	@UiThread
	public OngoingShortcutSettingPageFragment_ViewBinding(OngoingShortcutSettingPageFragment target, View source) {
		this.target = target;

		target.mHeader = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mHeader'", CustomHeaderBarLayout.class);
		target.mPrimaryProcessButton = Utils.findRequiredViewAsType(source, R.id.button_reset, "field 'mPrimaryProcessButton'", PrimaryProcessButton.class);
	}

	@Override
	@CallSuper public void unbind() {
		OngoingShortcutSettingPageFragment target = this.target;
		// Throws on a second unbind, after target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mHeader = null;
		target.mPrimaryProcessButton = null;
	}
}
