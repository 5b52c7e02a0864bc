/*
 * Sets the shared MaxEndAdvertisement to ShowSuccess when the end-ad dialog appears, then reports
 * success to the ad view callback with a null argument.
 */
package ads;

import android.content.DialogInterface;

import app.advertisement.unit.AdPlacements;

import advertisement.AdViewListener;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {

	public final MaxEndAdvertisement state;
	public final AdViewListener callback;

	public DialogShowListener(MaxEndAdvertisement state, AdViewListener callback) {
		this.state = state;
		this.callback = callback;
	}

	@Override
	public final void onShow(DialogInterface it) {
		MaxEndAdvertisement state = this.state;
		String placementId = state.placementId;
		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.ShowSuccess;
		Objects.toString(newState);
		state.state = newState;
		// The state is updated before the callback, so anything the callback runs that reads it
		// already sees ShowSuccess.
		callback.success(null);
	}
}
