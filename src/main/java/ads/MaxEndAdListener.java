/*
 * Receives AppLovin MAX ad view events and records them by overwriting the owning
 * MaxEndAdvertisement's state field. A load success, load failure, display failure or click each
 * sets one State value. The expand, collapse, hide and displayed events leave the state as it was.
 * The dialog show and dismiss listeners in this package read and write the same field, so the last
 * writer wins.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import app.advertisement.unit.AdPlacements;

import java.util.Objects;

public final class MaxEndAdListener implements MaxAdViewAdListener {
	public final MaxEndAdvertisement owner;

	public MaxEndAdListener(MaxEndAdvertisement owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClicked(MaxAd ad) {
		// A click replaces whatever state came before, including ShowSuccess set when the dialog
		// appeared.
		MaxEndAdvertisement state = owner;
		String placementId = state.placementId;
		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.Click;
		Objects.toString(newState);
		state.state = newState;
	}

	@Override
	public void onAdCollapsed(MaxAd ad) {
	}

	@Override
	public void onAdDisplayFailed(MaxAd ad, MaxError error) {
		// A display failure records ShowFail. The error details are only read and are not stored
		// on the owner.
		MaxEndAdvertisement state = owner;
		String placementId = state.placementId;
		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.ShowFail;
		error.getCode();
		error.getMessage();
		Objects.toString(newState);
		state.state = newState;
	}

	@Override
	public void onAdDisplayed(MaxAd ad) {

	}

	@Override
	public void onAdExpanded(MaxAd ad) {
	}

	@Override
	public void onAdHidden(MaxAd ad) {
	}

	@Override
	public void onAdLoadFailed(String adUnitId, MaxError error) {
		// If nothing changes it before the dialog closes, LoadFail is not AppEndAgree, so the
		// dismiss listener takes its reload branch.
		MaxEndAdvertisement state = owner;
		String placementId = state.placementId;
		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.LoadFail;
		error.getCode();
		error.getMessage();
		Objects.toString(newState);
		state.state = newState;
	}

	@Override
	public void onAdLoaded(MaxAd ad) {
		MaxEndAdvertisement state = owner;
		String placementId = state.placementId;
		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.LoadSuccess;
		Objects.toString(newState);
		state.state = newState;
	}
}
