package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects. Sent when a reward video closes to show its companion.
 */
public final class CompanionEvent implements VastEventProviderBase {
    @NotNull
    public static final CompanionEvent INSTANCE = new CompanionEvent();
}
