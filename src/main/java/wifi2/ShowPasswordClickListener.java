/*
 * Forwards a click on the show-password row to the connection dialog, which flips the check box
 * and the password's visibility.
 */
package wifi2;

import android.view.View;

public final class ShowPasswordClickListener implements View.OnClickListener {
	public final WifiConnectionDialog dialog;

	// Construction
	public ShowPasswordClickListener(WifiConnectionDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onClickShowPassword();
	}
}
