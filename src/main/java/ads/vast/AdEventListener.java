/*
 * Callback that receives an ad event type, which must not be null.
 */
package ads.vast;

import org.jetbrains.annotations.NotNull;

import app.video.ads.AdEventType;

public interface AdEventListener {
	void onAdEvent(@NotNull AdEventType eventType);
}
