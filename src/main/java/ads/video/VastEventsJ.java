/*
 * VastEventProviderBase implementation with no members of its own; shared through INSTANCE.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public final class VastEventsJ implements VastEventProviderBase {
    @NotNull
    public static final VastEventsJ INSTANCE = new VastEventsJ();
}
