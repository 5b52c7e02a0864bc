package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects.
 */
public final class AdClickEvent implements VastEventProviderBase {
    @NotNull
    public static final AdClickEvent INSTANCE = new AdClickEvent();
}
