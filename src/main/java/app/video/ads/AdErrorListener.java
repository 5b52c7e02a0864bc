/*
 * Callback that receives each non-null video ad error from a manager.
 */
package app.video.ads;

import com.naver.ads.video.VideoAdError;

import org.jetbrains.annotations.NotNull;

public interface AdErrorListener {
	void onAdError(@NotNull VideoAdError adError);
}
