package ads.video;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Ad data exposing impression URL templates; the list is non-null.
 */
public interface ImpressionTemplates extends AdMarker {

    @NotNull
    List<String> getImpressionUrlTemplates();
}
