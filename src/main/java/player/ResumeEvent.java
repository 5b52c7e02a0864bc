package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects.
 */
public final class ResumeEvent implements VastEventProviderBase {
    @NotNull
    public static final ResumeEvent INSTANCE = new ResumeEvent();
}
