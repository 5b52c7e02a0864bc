/*
 * Flattens one VastWrapper into the values an ad result needs when it folds that wrapper in. Flags
 * and the wrapper's own lists are read straight through. The constructor also walks each creative,
 * gathering linear tracking events, click trackings, custom clicks, the click-through, non-linear
 * tracking events and companion click trackings into fresh collections. Every creative is also
 * converted with toCreativeBases, and only the ResolvedCompanionImpl results are kept as
 * creativeEvents. Everything is filled in the constructor; afterwards only clickThrough can
 * change, through its setter.
 */
package ads.vast;

import kotlin.collections.CollectionsKt;

import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Tracking;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WrapperData {
    /**
     * Stays null when no creative has a linear part with video clicks.
     */
    @Nullable
    public String clickThrough;
    public final boolean followAdditionalWrappers;
    public final boolean allowMultipleAds;
    @Nullable
    public final Boolean fallbackOnNoAd;
    @NotNull
    public final List<String> impressions;
    @NotNull
    public final String vastAdTagUri;
    @Nullable
    public final AdSystem adSystem;
    @NotNull
    public final List<String> errors;
    @Nullable
    public final ViewableImpression viewableImpression;
    @NotNull
    public final List<Verification> adVerifications;
    @NotNull
    public final List<Extension> extensions;
    @NotNull
    public final List<String> blockedAdCategories;
    @NotNull
    public final List<Tracking> linearTrackingEvents;
    @NotNull
    public final List<String> linearClickTrackings;
    @NotNull
    public final List<String> linearCustomClicks;
    @NotNull
    public final List<Tracking> nonLinearTrackingEvents;
    @NotNull
    public final Set<String> companionClickTrackings;
    @NotNull
    public final List<ResolvedCompanionImpl> creativeEvents;

    public WrapperData(@NotNull VastWrapper wrapper) {
        this.followAdditionalWrappers = wrapper.getFollowAdditionalWrappers();
        this.allowMultipleAds = wrapper.getAllowMultipleAds();
        this.fallbackOnNoAd = wrapper.getFallbackOnNoAd();
        // These lists are kept as the wrapper returns them rather than copied; AdLoadResult only
        // reads them through addAll.
        this.impressions = wrapper.getImpressions();
        this.vastAdTagUri = wrapper.getVastAdTagUri();
        this.adSystem = wrapper.getAdSystem();
        this.errors = wrapper.getErrors();
        this.viewableImpression = wrapper.getViewableImpression();
        this.adVerifications = wrapper.getAdVerifications();
        this.extensions = wrapper.getExtensions();
        this.blockedAdCategories = wrapper.getBlockedAdCategories();
        // Fresh collections filled by the creative loop below, in creative order.
        this.linearTrackingEvents = new ArrayList<>();
        this.linearClickTrackings = new ArrayList<>();
        this.linearCustomClicks = new ArrayList<>();
        this.nonLinearTrackingEvents = new ArrayList<>();
        // LinkedHashSet drops repeated companion click tracking URLs and keeps their first-seen
        // order.
        this.companionClickTrackings = new LinkedHashSet<>();
        List<CreativeBase> creativeBases = new ArrayList<>();
        for (CreativeImpl creative : wrapper.getCreatives()) {
            // Every creative is expanded here, whatever its kind; the filter after the loop keeps
            // only the companions.
            creativeBases.addAll(creative.toCreativeBases());
            LinearImpl linear = creative.getLinear();
            if (linear != null) {
                getLinearTrackingEvents().addAll(linear.getTrackingEvents());
                VideoClicks videoClicks = linear.getVideoClicks();
                if (videoClicks != null) {
                    getLinearClickTrackings().addAll(videoClicks.getClickTrackings());
                    // The click-through of the last linear creative wins.
                    setClickThrough(videoClicks.getClickThrough());
                    getLinearCustomClicks().addAll(videoClicks.getCustomClicks());
                }
            }
            NonLinearAdsImpl nonLinearAds = creative.getNonLinearAds();
            if (nonLinearAds != null) {
                getNonLinearTrackingEvents().addAll(nonLinearAds.getTrackingEvents());
            }
            CompanionAdsImpl companionAds = creative.getCompanionAds();
            // The companion step is the last one in the loop body, so continuing here skips
            // nothing else for this creative.
            if (companionAds == null) {
                continue;
            }
            Iterable<CompanionAdImpl> companions = companionAds.getCompanions();
            if (companions == null) {
                continue;
            }
            for (CompanionAdImpl companion : companions) {
                getCompanionClickTrackings().addAll(companion.getCompanionClickTrackings());
            }
        }
        // Picks out the ResolvedCompanionImpl entries that AdLoadSuccess.apply appends to its
        // creatives; other CreativeBase kinds are dropped.
        List<ResolvedCompanionImpl> resolvedCompanions = new ArrayList<>();
        for (CreativeBase creativeBase : creativeBases) {
            if (creativeBase instanceof ResolvedCompanionImpl) {
                resolvedCompanions.add((ResolvedCompanionImpl) creativeBase);
            }
        }
        // toList gives creativeEvents its own list, separate from the temporary one built above.
        this.creativeEvents = CollectionsKt.toList(resolvedCompanions);
    }

    @Nullable
    public final AdSystem getAdSystem() {
        return this.adSystem;
    }

    @NotNull
    public final List<Verification> getAdVerifications() {
        return this.adVerifications;
    }

    public final boolean isAllowMultipleAds() {
        return this.allowMultipleAds;
    }

    @NotNull
    public final List<String> getBlockedAdCategories() {
        return this.blockedAdCategories;
    }

    @NotNull
    public final List<ResolvedCompanionImpl> getCreativeEvents() {
        return this.creativeEvents;
    }

    @NotNull
    public final Set<String> getCompanionClickTrackings() {
        return this.companionClickTrackings;
    }

    @NotNull
    public final List<String> getErrors() {
        return this.errors;
    }

    @NotNull
    public final List<Extension> getExtensions() {
        return this.extensions;
    }

    @Nullable
    public final Boolean getFallbackOnNoAd() {
        return this.fallbackOnNoAd;
    }

    public final boolean isFollowAdditionalWrappers() {
        return this.followAdditionalWrappers;
    }

    @NotNull
    public final List<String> getImpressions() {
        return this.impressions;
    }

    @NotNull
    public final List<Tracking> getLinearTrackingEvents() {
        return this.linearTrackingEvents;
    }

    @NotNull
    public final List<Tracking> getNonLinearTrackingEvents() {
        return this.nonLinearTrackingEvents;
    }

    @NotNull
    public final String getVastAdTagUri() {
        return this.vastAdTagUri;
    }

    @Nullable
    public final String getClickThrough() {
        return this.clickThrough;
    }

    @NotNull
    public final List<String> getLinearClickTrackings() {
        return this.linearClickTrackings;
    }

    @NotNull
    public final List<String> getLinearCustomClicks() {
        return this.linearCustomClicks;
    }

    @Nullable
    public final ViewableImpression getViewableImpression() {
        return this.viewableImpression;
    }

    public final void setClickThrough(@Nullable String clickThrough) {
        this.clickThrough = clickThrough;
    }
}
