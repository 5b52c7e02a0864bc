package ads.video;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Click URL templates of an ad; the click-through template may be null, the lists not.
 */
public interface AdClickTemplates extends AdMarker {

    @NotNull
    List<String> getCustomClickUrlTemplates();

    @Nullable
    String getClickThroughUrlTemplate();

    @NotNull
    List<String> getClickTrackingUrlTemplates();
}
