/*
 * Read-only contract for one non-linear ad: optional ID, sizes and API framework, a minimum
 * suggested duration, static, iframe and HTML resources, and click-through and click-tracking
 * data.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.StaticResource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NonLinear {
    @Nullable String getId();

    @Nullable Integer getWidth();

    @Nullable Integer getHeight();

    @Nullable Integer getExpandedWidth();

    @Nullable Integer getExpandedHeight();

    @Nullable String getApiFramework();

    /**
     * A primitive long, unlike the nullable size getters, so it is always present.
     */
    long getMinSuggestedDuration();

    /**
     * Scalable and maintain-aspect-ratio are nullable Booleans, so an unset value is distinct from
     * false.
     */
    @Nullable Boolean getScalable();

    @Nullable Boolean getMaintainAspectRatio();

    @NotNull List<? extends StaticResource> getStaticResources();

    @NotNull List<String> getIFrameResources();

    @NotNull List<String> getHtmlResources();

    @Nullable String getNonLinearClickThrough();

    @NotNull List<String> getNonLinearClickTrackings();
}
