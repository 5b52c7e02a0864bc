/*
 * Captures one non-linear creative for resolution. The constructor copies tracking events from the
 * creative's non-linear container into a mutable list and takes sizes, scaling flags, duration,
 * resources and click data from the given NonLinear. apply appends a wrapper's non-linear tracking
 * events to that list. build then assembles a ResolvedNonLinear from the base creative fields and
 * these values, so apply calls made before build show up in its result.
 */
package ads.vast;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.common.util.Preconditions;

import ads.vast.model.Creative;
import ads.vast.model.NonLinear;

import com.naver.ads.internal.video.ResolvedNonLinearImpl;
import com.naver.ads.video.vast.ResolvedNonLinear;
import com.naver.ads.video.vast.raw.StaticResource;
import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NonLinearResolved extends CreativeBase {
    @NotNull
    public final List<Tracking> trackingEvents;
    public final long minSuggestedDuration;
    @NotNull
    public final List<String> clickTrackings;
    @NotNull
    public final List<StaticResource> staticResources;
    @NotNull
    public final List<String> iFrameResources;
    @NotNull
    public final List<String> htmlResources;
    @Nullable
    public final Integer width;
    @Nullable
    public final Integer height;
    @Nullable
    public final Integer expandedWidth;
    @Nullable
    public final Integer expandedHeight;
    @Nullable
    public final Boolean scalable;
    @Nullable
    public final Boolean maintainAspectRatio;
    @Nullable
    public final String clickThrough;

    public NonLinearResolved(@NotNull final Creative creative, @NotNull final NonLinear nonLinearAd) {
        super(creative);
        // Copying into a new mutable list lets apply add wrapper events without changing the
        // creative's own list. The container must be present, as the check's message states.
        this.trackingEvents = CollectionsKt.toMutableList(
                Preconditions.checkNotNull(creative.getNonLinearAds(), "nonLinearAds is required.")
                        .getTrackingEvents()
        );
        this.width = nonLinearAd.getWidth();
        this.height = nonLinearAd.getHeight();
        this.expandedWidth = nonLinearAd.getExpandedWidth();
        this.expandedHeight = nonLinearAd.getExpandedHeight();
        this.scalable = nonLinearAd.getScalable();
        this.maintainAspectRatio = nonLinearAd.getMaintainAspectRatio();
        this.minSuggestedDuration = nonLinearAd.getMinSuggestedDuration();
        this.staticResources = (List<StaticResource>) nonLinearAd.getStaticResources();
        this.iFrameResources = nonLinearAd.getIFrameResources();
        this.htmlResources = nonLinearAd.getHtmlResources();
        this.clickThrough = nonLinearAd.getNonLinearClickThrough();
        this.clickTrackings = nonLinearAd.getNonLinearClickTrackings();
    }

    @NotNull
    @Override
    public ResolvedNonLinear build() {
        // Arguments are positional, and the empty list fills the slot between the click trackings
        // and the width, so any reorder here must match the constructor.
        return new ResolvedNonLinearImpl(
                getId(),
                getAdId(),
                getSequence(),
                getApiFramework(),
                getUniversalAdIds(),
                getCreativeExtensions(),
                trackingEvents,
                clickThrough,
                clickTrackings,
                CollectionsKt.emptyList(),
                width,
                height,
                expandedWidth,
                expandedHeight,
                scalable,
                maintainAspectRatio,
                minSuggestedDuration,
                staticResources,
                iFrameResources,
                htmlResources
        );
    }

    @Override
    public void apply(@NotNull final WrapperData resolvedWrapper) {
        Intrinsics.checkNotNullParameter(resolvedWrapper, "resolvedWrapper");
        // Appends, so events from several wrappers build up after the creative's own events in the
        // order apply is called.
        trackingEvents.addAll(resolvedWrapper.getNonLinearTrackingEvents());
    }
}
