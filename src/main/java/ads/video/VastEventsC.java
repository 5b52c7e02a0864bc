/*
 * VastEventProviderBase implementation with no members of its own; shared through INSTANCE.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public final class VastEventsC implements VastEventProviderBase {
    @NotNull
    public static final VastEventsC INSTANCE = new VastEventsC();
}
