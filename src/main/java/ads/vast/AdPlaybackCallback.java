package ads.vast;

import com.naver.ads.video.VideoAdError;

import org.jetbrains.annotations.NotNull;

import app.video.ads.VideoAdEvent;

/**
 * Ad callbacks: dispatchEvent for each ad event, onAdError on failure, both non-null.
 */
public interface AdPlaybackCallback {

	void dispatchEvent(@NotNull VideoAdEvent event);

	void onAdError(@NotNull VideoAdError error);
}
