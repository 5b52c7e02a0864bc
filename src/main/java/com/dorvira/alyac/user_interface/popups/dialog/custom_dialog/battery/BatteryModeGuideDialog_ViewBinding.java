/*
 * Attaches a ViewClickListener, built around the guide dialog, to its close image, and detaches it
 * on unbind. No dialog fields are bound, so only the close view is kept here.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class BatteryModeGuideDialog_ViewBinding extends CustomDialog_ViewBinding {
	public BatteryModeGuideDialog target;

	/**
	 * Kept so that unbind can remove the listener from the same view it was set on.
	 */
	public View closeButtonView;

	@UiThread
	public BatteryModeGuideDialog_ViewBinding(BatteryModeGuideDialog target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public BatteryModeGuideDialog_ViewBinding(final BatteryModeGuideDialog target, View source) {
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.image_view_close_button, "method 'onClickClose'");
		closeButtonView = view;
		view.setOnClickListener(new ViewClickListener(target));
	}

	@Override
	public void unbind() {
		// A second call throws, because the first call already set target to null.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target = null;


		closeButtonView.setOnClickListener(null);
		closeButtonView = null;

		super.unbind();
	}
}
