/*
 * An event from a video ad: its type, the resolved ad it concerns if any, and its string data.
 */
package app.video.ads;

import com.naver.ads.video.vast.ResolvedAd;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoAdEvent {
	@NotNull
	AdEventType getType();

	@Nullable
	ResolvedAd getAd();

	@NotNull
	Map<String, String> getAdData();
}
