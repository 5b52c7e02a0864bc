/*
 * Declares the control surface of a video ad player: lifecycle calls, error and event listener
 * registration, and the current ad with its non-null progress. The static create delegates to the
 * shared factory held in Companion. Every manager obtained this way is therefore built as the
 * factory's concrete manager from the request and resolved VAST.
 */
package app.video.ads;

import android.content.Context;

import ads.video.AdProgressSource;
import ads.video.VideoAdDisplayContainer;

import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedAd;
import com.naver.ads.video.vast.ResolvedVast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoAdsManager extends AdProgressSource {
	AdPlayerFactory Companion = AdPlayerFactory.instance;

	void skip();

	void initialize(@NotNull VideoAdsRenderingOptions renderingOptions);

	void addAdErrorListener(@NotNull AdErrorListener listener);

	void addAdEventListener(@NotNull AdEventListener listener);

	void removeAdErrorListener(@NotNull AdErrorListener listener);

	void removeAdEventListener(@NotNull AdEventListener listener);

	void destroy();

	void start();

	void pause();

	void resume();

	@Nullable
	ResolvedAd getCurrentAd();

	@Override
	@NotNull
	VideoProgressUpdate getAdProgress();

	@NotNull
	static VideoAdsManager create(@NotNull Context context, @NotNull VideoAdsRequest request, @NotNull ResolvedVast resolvedVast, @NotNull VideoAdDisplayContainer adDisplayContainer) {
		// Companion is the single factory instance, so this is equivalent to calling
		// AdPlayerFactory.instance.create with the same arguments.
		AdPlayerFactory factory = Companion;
		return factory.create(context, request, resolvedVast, adDisplayContainer);
	}
}
