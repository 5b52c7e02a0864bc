/*
 * Click data of a linear creative: an optional click-through plus non-null click-tracking and
 * custom-click lists.
 */
package ads.vast.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoClicks {
    @Nullable String getClickThrough();

    @NotNull List<String> getClickTrackings();

    @NotNull List<String> getCustomClicks();
}
