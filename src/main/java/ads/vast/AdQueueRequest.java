/*
 * Feeds ads that were already parsed to the loader one at a time. fetchAds only marks the state as
 * fetched, and isReady is always false. Each renderAds call takes the next queued ad, in the order
 * of the list given to the constructor.
 */
package ads.vast;

import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAd;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public final class AdQueueRequest extends AdLoader {
	public final Queue<ResolvedAd> pendingAds;

	public AdQueueRequest(final VideoAdsRequest adsRequest, final List<? extends ResolvedAd> parsedAds) {
		super(adsRequest);

		this.pendingAds = new LinkedList<>(
				parsedAds
		);
	}

	@Override
	public boolean isRunning() {
		return !pendingAds.isEmpty();
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void fetchAds() {
		setState(AdState.STATE_FETCHED);
	}

	@Override
	public void renderAds() {
		final ResolvedAd ad = pendingAds.poll();
		// An empty queue ends the run: the state goes back to idle and the load listener is
		// cleared. From then on isRunning reports false.
		if (ad == null) {
			setState(AdState.STATE_IDLE);
			clearLoadListener();
			return;
		}

		handleResolvedAd(ad);
	}
}
