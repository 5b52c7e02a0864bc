/*
 * Battery mode guide whose only control is a close image that cancels the dialog. Binding sets the
 * content padding from whether the dialog info marks the content as scrollable.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;

import butterknife.OnClick;

import com.dorvira.alyac.R;

import app.dialog.DialogInfo;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

public class BatteryModeGuideDialog extends CustomDialog {

	public BatteryModeGuideDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		resetContentPadding(dialogEvent.isContentScrollAble());

	}
	@OnClick(R.id.image_view_close_button)
	public void onClickClose() {
		cancel();
	}
}
