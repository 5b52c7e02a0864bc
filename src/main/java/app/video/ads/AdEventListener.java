/*
 * Callback that receives each non-null video ad event from a manager.
 */
package app.video.ads;

import org.jetbrains.annotations.NotNull;

public interface AdEventListener {
	void onVideoAdEvent(@NotNull VideoAdEvent videoAdEvent);
}
