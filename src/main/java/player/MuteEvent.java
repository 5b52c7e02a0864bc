package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects.
 */
public final class MuteEvent implements VastEventProviderBase {
    @NotNull
    public static final MuteEvent INSTANCE = new MuteEvent();
}
