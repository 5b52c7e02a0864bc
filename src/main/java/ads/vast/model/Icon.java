/*
 * Read-only contract for an icon: program name, an offset and duration, optional size and position
 * strings, static, iframe and HTML resources, a view-tracking string, optional click data and API
 * framework.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.StaticResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Icon {
    @Nullable String getProgram();

    /**
     * Offset and duration are primitive longs, so there is no null to mark them as absent.
     */
    long getOffset();

    long getDuration();

    @Nullable Integer getWidth();

    @Nullable Integer getHeight();

    /**
     * Positions are strings rather than numbers, so callers must interpret them before layout.
     */
    @Nullable String getXPosition();

    @Nullable String getYPosition();

    @NotNull List<? extends StaticResource> getStaticResources();

    @NotNull List<String> getIFrameResources();

    @NotNull List<String> getHtmlResources();

    @Nullable String getIconViewTracking();

    @Nullable IconClicks getIconClicks();

    @Nullable String getApiFramework();
}
