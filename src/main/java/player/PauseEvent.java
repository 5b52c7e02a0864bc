package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects.
 */
public final class PauseEvent implements VastEventProviderBase {
    @NotNull
    public static final PauseEvent INSTANCE = new PauseEvent();
}
