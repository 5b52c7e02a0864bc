/*
 * VastEventProviderBase implementation with no members of its own; shared through INSTANCE.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public final class VastEventsG implements VastEventProviderBase {
    @NotNull
    public static final VastEventsG INSTANCE = new VastEventsG();
}
