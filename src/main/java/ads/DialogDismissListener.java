/*
 * Handles the closing of the end-of-app ad dialog, using the MaxEndAdvertisement whose state field
 * tracks the ad flow. If that state is AppEndAgree, the weakly held end callback runs the
 * back-press exit. Otherwise the banner view loads a fresh ad. In both cases the state then
 * becomes Dismiss.
 */
package ads;

import android.content.DialogInterface;

import app.home.MainEndAdCallback;

import com.applovin.mediation.ads.MaxAdView;

import advertisement.EndAdListener;

import app.advertisement.unit.AdPlacements;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final MaxEndAdvertisement state;
	/**
	 * Held weakly, so get() can return null once the referent is collected, and the exit step is
	 * then skipped.
	 */
	public final WeakReference endingCallback;
	public final MaxAdView adView;

	public DialogDismissListener(
			MaxEndAdvertisement state,
			WeakReference endingCallback,
			MaxAdView adView
	) {
		this.state = state;
		this.endingCallback = endingCallback;
		this.adView = adView;
	}

	@Override
	public final void onDismiss(DialogInterface it) {
		if (state.state == MaxEndAdvertisement.State.AppEndAgree) {
			EndAdListener endAdListener = (EndAdListener) endingCallback.get();
			if (endAdListener != null) {
				((MainEndAdCallback) endAdListener).adsEndingOnBackPressed();
			}
		} else {
			adView.loadAd();
		}

		AdPlacements.Max.getEndAdPlacement();
		MaxEndAdvertisement.State newState = MaxEndAdvertisement.State.Dismiss;
		Objects.toString(newState);
		// This is set only after the branch, so the check above sees the state from the moment the
		// dialog closed.
		state.state = newState;

	}
}
