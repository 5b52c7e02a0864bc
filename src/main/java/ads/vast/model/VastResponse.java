/*
 * Holds an optional version string, a non-null list of ads and a non-null list of error strings.
 */
package ads.vast.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VastResponse {
    @Nullable String getVersion();

    @NotNull List<? extends VastAd> getAds();

    @NotNull List<String> getErrors();
}
