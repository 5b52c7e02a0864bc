/*
 * One ad of a response: optional ID and sequence, a conditional flag, a non-null ad type, and
 * nullable wrapper and inline parts.
 */
package ads.vast.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VastAd {
    @Nullable String getId();

    @Nullable Integer getSequence();

    boolean getConditionalAd();

    @NotNull AdType getAdType();

    @Nullable Wrapper getWrapper();

    @Nullable InLine getInLine();
}
