package ads.vast;

import com.naver.ads.video.VideoAdError;

import org.jetbrains.annotations.NotNull;

import app.video.ads.VideoAdEvent;

/**
 * Load outcome callbacks: onAdLoaded on success, onAdError on failure, both non-null.
 */
public interface AdLoadListener2 {

	void onAdLoaded(@NotNull VideoAdEvent event);

	void onAdError(@NotNull VideoAdError error);
}
