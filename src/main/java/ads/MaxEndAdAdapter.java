/*
 * Ad provider that shows no ads. Initialize, prepare and finish are empty, placements resolve
 * through AdPlacements.Default, and both loadEndAd and getAdView start by telling the result
 * callback to use the default ad. An end-ad request also lets the weakly held end listener, if
 * still reachable, go on with the back-press exit, so leaving the app never waits on an ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import app.home.MainEndAdCallback;

import banner.DefaultBannerAd;

import app.advertisement.unit.AdPlacements;

import advertisement.AdHolder;
import advertisement.AdViewListener;
import advertisement.BaseAdvertisement;
import advertisement.EndAdListener;

import placement.PlacementResolver;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaxEndAdAdapter extends BaseAdvertisement {

	public MaxEndAdAdapter(@NotNull Context context) {
		super(context);
	}

	@Override
	public void finish() {

	}

	@Override
	public void initialize(@NotNull Context context) {

	}

	@Override
	@NotNull
	public PlacementResolver getPlacementValues() {
		return AdPlacements.Default;
	}

	@Override
	public void loadEndAd(@NotNull WeakReference<Activity> activity, @NotNull AdViewListener advertisementResultCallback,
			@NotNull WeakReference<EndAdListener> advertisementEndingInterstitialCallback) {
		// Reported first, so the caller learns that no ad will appear before the exit path runs.
		advertisementResultCallback.defaultAd();
		EndAdListener endAdListener = advertisementEndingInterstitialCallback.get();
		// The listener is held weakly and may already be gone, in which case no exit step is
		// taken.
		if (endAdListener != null) {
			((MainEndAdCallback) endAdListener).adsEndingOnBackPressed();
		}
	}

	@Override
	public void prepareEndAd(@Nullable Activity activity) {

	}

	@Override
	@NotNull
	public DefaultBannerAd getAdView(@NotNull AdHolder advertisementPlacementProvidable, @NotNull AdViewListener advertisementResultCallback) {
		advertisementResultCallback.defaultAd();
		// This implementation has no ad view to provide.
		throw null;
	}
}
