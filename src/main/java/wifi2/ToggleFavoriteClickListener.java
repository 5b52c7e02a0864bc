/*
 * Forwards a click on the favorite icon to the detail dialog, which toggles the network's favorite
 * state and refreshes the icon.
 */
package wifi2;

import android.view.View;

public final class ToggleFavoriteClickListener implements View.OnClickListener {
	public final WifiDetailDialog dialog;

	// Construction
	public ToggleFavoriteClickListener(WifiDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.onClickToggleFavorite();
	}
}
