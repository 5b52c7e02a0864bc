/*
 * Defines callbacks for ad metadata changes, for the ad being muted and for resize events.
 */
package ad.view;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface AdMetaListener {
    void onAdMetaChanged(@NotNull Map<String,String> adMetaData);
    void onAdMuted();
    void onResize(int width, int height);
}
