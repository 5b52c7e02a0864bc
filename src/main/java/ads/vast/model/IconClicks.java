/*
 * Holds an icon's optional click-through string and its non-null list of click-tracking strings.
 */
package ads.vast.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IconClicks {
    @Nullable String getIconClickThrough();

    @NotNull List<String> getIconClickTrackings();
}
