/*
 * Shows a fixed message taken from a string resource. The positive button starts the
 * BringAppToFront action with a RequestShowPage event and then cancels the dialog. The negative
 * and neutral buttons do nothing.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.event.EventType;

import intents.ActionType;
public class BatteryModeRequirePermissionDialog extends CustomDialog {
	@BindView(R.id.text_view_custom_dialog_message)
	TextView mTextView;

	public BatteryModeRequirePermissionDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		mTextView.setText(R.string.battery_mode_require_permission_dialog_message);
	}

	@Override
	public final void onClickPositiveButton() {
		ActionType.BringAppToFront.getItem().startAction(new Event(EventType.RequestShowPage));
		// The action is started first, and the dialog closes only afterwards.
		cancel();
	}

	@Override
	public final void onClickNegativeButton() { }

	@Override
	public final void onClickNeutralButton() { }
}
