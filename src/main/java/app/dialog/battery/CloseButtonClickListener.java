/*
 * Forwards a click on the close view to the held BatteryDialog's onClickClose().
 */
package app.dialog.battery;

import android.view.View;

public final class CloseButtonClickListener implements View.OnClickListener {
	public final BatteryDialog dialog;

	public CloseButtonClickListener(BatteryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.onClickClose();
	}
}
