/*
 * Builds video ad managers by wrapping the request and the ads resolved from a VAST response into
 * an ad queue request. It then passes that queue, the context, the original request and the
 * display container to the concrete manager. One shared instance serves every caller.
 */
package app.video.ads;

import android.content.Context;

import ads.video.VideoAdDisplayContainer;
import ads.vast.AdsManagerImpl;
import ads.vast.AdQueueRequest;

import com.naver.ads.video.VideoAdsRequest;
import com.naver.ads.video.vast.ResolvedVast;

import org.jetbrains.annotations.NotNull;

public final class AdPlayerFactory {

	public static final AdPlayerFactory instance = new AdPlayerFactory();

	@NotNull
	public final VideoAdsManager create(@NotNull Context context, @NotNull VideoAdsRequest
			request, @NotNull ResolvedVast resolvedVast, @NotNull VideoAdDisplayContainer
			adDisplayContainer) {
		AdQueueRequest resolvedAdList = new AdQueueRequest(request, resolvedVast.getResolvedAds());
		return new AdsManagerImpl(context, resolvedAdList, request, adDisplayContainer);
	}
}
