/*
 * A callback that takes either a text message or an asset load result.
 */
package ad.provider;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
    void handleMessage(@NotNull String message);

    void handleEvent(@NotNull AssetLoader.LoadResult buffer);
}
