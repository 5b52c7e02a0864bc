/*
 * Forwards a click on its view to the favorite dialog, which then opens the network list page and
 * cancels itself.
 */
package wifi2;

import android.view.View;

public final class GoToWifiListClickListener implements View.OnClickListener {
	public final WifiFavoriteDialog dialog;

	// Construction
	public GoToWifiListClickListener(WifiFavoriteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onClickGoToWifiList();
	}
}
