package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects.
 */
public final class PlayerCollapseEvent implements VastEventProviderBase {
    @NotNull
    public static final PlayerCollapseEvent INSTANCE = new PlayerCollapseEvent();
}
