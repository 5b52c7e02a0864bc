/*
 * Read-only contract for one companion ad: required width and height, optional asset and expanded
 * sizes, a rendering mode, alt text, click-through and click-tracking strings, static, iframe and
 * HTML resource lists, tracking events and optional ad parameters.
 */
package ads.vast.model;

import com.naver.ads.video.vast.ResolvedCompanion;
import com.naver.ads.video.vast.raw.StaticResource;
import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CompanionAd {
    @Nullable String getId();

    /**
     * Width and height are primitive ints, so unlike the boxed size getters below they cannot
     * report an absent value.
     */
    int getWidth();

    int getHeight();

    @Nullable Integer getAssetWidth();

    @Nullable Integer getAssetHeight();

    @Nullable Integer getExpandedWidth();

    @Nullable Integer getExpandedHeight();

    @Nullable String getAdSlotId();

    @NotNull ResolvedCompanion.RenderingMode getRenderingMode();

    @Nullable String getAltText();

    @Nullable String getCompanionClickThrough();

    @NotNull List<String> getCompanionClickTrackings();

    /**
     * The resource lists are declared non-null, so a missing resource kind is an empty list rather
     * than null.
     */
    @NotNull List<? extends StaticResource> getStaticResources();

    @NotNull List<String> getIFrameResources();

    @NotNull List<String> getHtmlResources();

    @NotNull List<? extends Tracking> getTrackingEvents();

    @Nullable AdParameters getAdParameters();
}
