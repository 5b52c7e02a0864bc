package player;

import ads.video.VastEventProviderBase;

import org.jetbrains.annotations.NotNull;

/**
 * Stateless singleton. Share INSTANCE rather than creating new objects. Sent when the reward time of a reward video is reached.
 */
public final class RewardEvent implements VastEventProviderBase {
    @NotNull
    public static final RewardEvent INSTANCE = new RewardEvent();
}
