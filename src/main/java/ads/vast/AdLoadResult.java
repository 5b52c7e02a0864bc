/*
 * Accumulates the outcome of loading one ad through its chain of wrappers. AdLoadSuccess is seeded
 * from an ad's InLine in its constructor, and AdLoadFailure is seeded from a wrapper plus a load
 * error. Each wrapper ad is then folded in through apply, which builds a WrapperData from the ad's
 * wrapper and appends its data to the lists held here. On failure only errors and extensions are
 * appended; on success impressions, verifications, blocked categories and creative data are
 * appended too. build turns the accumulated state into a ResolvedAdBase: Resolved for a success,
 * FailedAdResult for a failure. The lists are fresh mutable copies made with toMutableList, so
 * apply can grow them without changing the source InLine or wrapper lists.
 */
package ads.vast;

import kotlin.collections.CollectionsKt;

import ads.vast.model.AdType;

import app.common.util.Preconditions;

import com.naver.ads.internal.video.ResolvedAdBase;
import com.naver.ads.internal.video.ViewableImpressionImpl;
import com.naver.ads.video.VideoAdLoadError;
import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Advertiser;
import com.naver.ads.video.vast.raw.Category;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Pricing;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AdLoadResult {
    @NotNull
    public abstract ResolvedAdBase build();

    /**
     * Folds one enclosing wrapper ad into this result. Both implementations pass the ad's
     * getWrapper through Preconditions.checkNotNull with a message, so the ad must carry a
     * wrapper.
     */
    public abstract void apply(@NotNull VastAd ad);

    public AdLoadResult() {
    }

    /**
     * Takes an unused marker argument and only delegates to the no-arg constructor; both
     * subclasses call it with null.
     */
    public AdLoadResult(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Successful result whose base values come from the InLine ad; each later apply call layers
     * one wrapper's data on top before build wraps it in ResolvedAdBase.Resolved.
     */
    public static final class AdLoadSuccess extends AdLoadResult {
        /**
         * Starts false and is replaced by each apply call with that wrapper's flag, so the wrapper
         * applied last decides the value.
         */
        public boolean allowMultipleAds;
        /**
         * Stays null until apply copies the wrapper's value, which may itself be null.
         */
        @Nullable
        public Boolean fallbackOnNoAd;
        @NotNull
        public final InLineImpl inLine;
        @Nullable
        public final String id;
        /**
         * Set from the InLine ad, then overwritten by each wrapper ad's sequence in apply, even
         * when that sequence is null.
         */
        @Nullable
        public Integer sequence;
        @NotNull
        public final AdType adType;
        @Nullable
        public final String adServingId;
        @NotNull
        public final List<Category> categories;
        @Nullable
        public final Integer expires;
        /**
         * Starts as the InLine value and, in apply, is merged with each wrapper's viewable
         * impression.
         */
        @Nullable
        public ViewableImpression viewableImpression;
        @NotNull
        public final AdSystem resolvedAdSystem;
        @NotNull
        public final String resolvedAdTitle;
        @Nullable
        public final String description;
        @Nullable
        public final Advertiser resolvedAdvertiser;
        @Nullable
        public final Pricing pricing;
        @Nullable
        public final String survey;
        @NotNull
        public final List<String> errors;
        @NotNull
        public final List<String> impressions;
        @NotNull
        public final List<CreativeBase> creatives;
        @NotNull
        public final List<Extension> extensions;
        @NotNull
        public final List<Verification> resolvedVerifications;
        /**
         * LinkedHashSet drops repeated categories and keeps first-seen order; it is empty until
         * apply adds a wrapper's blocked categories.
         */
        @NotNull
        public final Set<String> blockedAdCategories;
        /**
         * Defaults to true and is replaced by the flag of the wrapper applied last.
         */
        public boolean followAdditionalWrappers;

        public AdLoadSuccess(@NotNull VastAd ad) {
            super(null);
            // An ad without an InLine cannot seed a success, so the check comes before any InLine
            // field is read.
            this.inLine = Preconditions.checkNotNull(ad.getInLine(), "InLine is required parameter.");
            this.id = ad.getId();
            this.sequence = ad.getSequence();
            this.adType = ad.getAdType();
            this.adServingId = inLine.getAdServingId();
            // Mutable copies let apply append wrapper entries without changing the InLine's own
            // lists.
            this.categories = CollectionsKt.toMutableList(inLine.getCategories());
            this.expires = inLine.getExpires();
            this.viewableImpression = inLine.getViewableImpression();
            this.resolvedAdSystem = inLine.getAdSystem();
            this.resolvedAdTitle = inLine.getAdTitle();
            this.description = inLine.getDescription();
            this.resolvedAdvertiser = inLine.getAdvertiser();
            this.pricing = inLine.getPricing();
            this.survey = inLine.getSurvey();
            this.errors = CollectionsKt.toMutableList(inLine.getErrors());
            this.impressions = CollectionsKt.toMutableList(inLine.getImpressions());
            // Starts empty and is filled by the loop below, because each InLine creative may
            // expand into several CreativeBase entries.
            this.creatives = new ArrayList<>();
            this.extensions = CollectionsKt.toMutableList(inLine.getExtensions());
            this.resolvedVerifications = CollectionsKt.toMutableList(inLine.getAdVerifications());
            this.blockedAdCategories = new LinkedHashSet<>();
            this.followAdditionalWrappers = true;
            // Flattens every CreativeImpl through toCreativeBases, in creative order, into one
            // list.
            for (CreativeImpl creative : inLine.getCreatives()) {
                getCreatives().addAll(creative.toCreativeBases());
            }
        }

        public final void setSequence(@Nullable Integer sequence) {
            this.sequence = sequence;
        }

        @Nullable
        public final String getAdServingId() {
            return this.adServingId;
        }

        @NotNull
        public final AdSystem getAdSystem() {
            return this.resolvedAdSystem;
        }

        @NotNull
        public final String getAdTitle() {
            return this.resolvedAdTitle;
        }

        @NotNull
        public final AdType getAdType() {
            return this.adType;
        }

        @NotNull
        public final List<Verification> getResolvedVerifications() {
            return this.resolvedVerifications;
        }

        @Nullable
        public final Advertiser getAdvertiser() {
            return this.resolvedAdvertiser;
        }

        public final boolean isAllowMultipleAds() {
            return this.allowMultipleAds;
        }

        @NotNull
        public final Set<String> getBlockedAdCategories() {
            return this.blockedAdCategories;
        }

        @NotNull
        public final List<Category> getCategories() {
            return this.categories;
        }

        @NotNull
        public final List<CreativeBase> getCreatives() {
            return this.creatives;
        }

        @Nullable
        public final String getDescription() {
            return this.description;
        }

        @NotNull
        public final List<String> getErrors() {
            return this.errors;
        }

        @Nullable
        public final Integer getExpires() {
            return this.expires;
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

        @Nullable
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final List<String> getImpressions() {
            return this.impressions;
        }

        @Nullable
        public final Pricing getPricing() {
            return this.pricing;
        }

        @Nullable
        public final Integer getSequence() {
            return this.sequence;
        }

        @Nullable
        public final String getSurvey() {
            return this.survey;
        }

        @Nullable
        public final ViewableImpression getViewableImpression() {
            return this.viewableImpression;
        }

        public final void setViewableImpression(@Nullable ViewableImpression viewableImpression) {
            this.viewableImpression = viewableImpression;
        }

        public final void setFollowAdditionalWrappers(boolean followAdditionalWrappers) {
            this.followAdditionalWrappers = followAdditionalWrappers;
        }

        public final void setAllowMultipleAds(boolean allowMultipleAds) {
            this.allowMultipleAds = allowMultipleAds;
        }

        public final void setFallbackOnNoAd(@Nullable Boolean fallbackOnNoAd) {
            this.fallbackOnNoAd = fallbackOnNoAd;
        }

        // Unites the viewable, not-viewable and undetermined URLs of both impressions.
        public final ViewableImpression mergeViewableImpressions(ViewableImpression viewableImpression, ViewableImpression otherViewableImpression) {
            // Lists are concatenated with the first impression's URLs first and duplicates kept;
            // for example viewable [a] and [a, b] give [a, a, b], and the same happens for the
            // not-viewable and undetermined lists.
            return new ViewableImpressionImpl(CollectionsKt.plus(viewableImpression.getViewable(), otherViewableImpression.getViewable()),
                    CollectionsKt.plus(viewableImpression.getNotViewable(), otherViewableImpression.getNotViewable()),
                    CollectionsKt.plus(viewableImpression.getViewUndetermined(), otherViewableImpression.getViewUndetermined()));
        }

        @Override
        public void apply(@NotNull VastAd ad) {
            VastWrapper wrapper = Preconditions.checkNotNull(ad.getWrapper(), "Wrapper is required parameter.");
            WrapperData wrapperData = new WrapperData(wrapper);
            // The wrapper ad's sequence replaces the current one even when it is null.
            this.sequence = ad.getSequence();
            this.errors.addAll(wrapperData.getErrors());
            this.impressions.addAll(wrapperData.getImpressions());
            this.extensions.addAll(wrapperData.getExtensions());
            ViewableImpression wrapperViewableImpression = wrapperData.getViewableImpression();
            ViewableImpression mergedViewableImpression;
            // Four cases: neither has a value, which gives null; only the current has one, which
            // is kept; only the wrapper has one, which is used; both have one, and the two are
            // merged.
            if (wrapperViewableImpression == null) {
                mergedViewableImpression = getViewableImpression();
            } else {
                ViewableImpression currentViewableImpression = getViewableImpression();
                mergedViewableImpression = currentViewableImpression == null
                        ? wrapperViewableImpression
                        : mergeViewableImpressions(currentViewableImpression, wrapperViewableImpression);
            }
            this.viewableImpression = mergedViewableImpression;
            // These three flags are overwritten rather than combined, so with several wrappers the
            // last apply call decides them.
            this.followAdditionalWrappers = wrapperData.isFollowAdditionalWrappers();
            this.allowMultipleAds = wrapperData.isAllowMultipleAds();
            this.fallbackOnNoAd = wrapperData.getFallbackOnNoAd();
            // The wrapper's resolved companions are appended before the loop, so the loop applies
            // this wrapper's data to them as well as to the earlier creatives.
            this.creatives.addAll(wrapperData.getCreativeEvents());
            // Every creative gathered so far receives this wrapper's data once per apply call, so
            // with two wrappers the InLine creatives are applied twice.
            for (CreativeBase creative : this.creatives) {
                creative.apply(wrapperData);
            }
            this.resolvedVerifications.addAll(wrapperData.getAdVerifications());
            this.blockedAdCategories.addAll(wrapperData.getBlockedAdCategories());
        }

        @Override
        @NotNull
        public ResolvedAdBase build() {
            // Hands this whole accumulated result to ResolvedAdBase.Resolved.
            return new ResolvedAdBase.Resolved(this);
        }
    }

    /**
     * Failed result that keeps the load error and collects the error and extension entries of the
     * failing wrapper and of every wrapper applied afterwards.
     */
    public static final class AdLoadFailure extends AdLoadResult {
        @NotNull
        public final VideoAdLoadError error;
        @NotNull
        public final List<String> errors;
        @NotNull
        public final List<Extension> extensions;

        public AdLoadFailure(@NotNull VastWrapper wrapper, @NotNull VideoAdLoadError error) {
            super(null);
            this.error = error;
            // Mutable copies of the failing wrapper's lists so that apply can append later
            // wrappers' entries.
            this.errors = CollectionsKt.toMutableList(wrapper.getErrors());
            this.extensions = CollectionsKt.toMutableList(wrapper.getExtensions());
        }

        @Override
        public void apply(@NotNull VastAd ad) {
            VastWrapper wrapper = Preconditions.checkNotNull(ad.getWrapper(), "Wrapper is required parameter.");
            WrapperData wrapperData = new WrapperData(wrapper);
            // Only errors and extensions are taken from the wrapper; its impressions, creatives
            // and flags are not used in a failure.
            this.errors.addAll(wrapperData.getErrors());
            this.extensions.addAll(wrapperData.getExtensions());
        }

        @NotNull
        public final VideoAdLoadError getError() {
            return this.error;
        }

        @NotNull
        public final List<String> getErrors() {
            return this.errors;
        }

        @NotNull
        public final List<Extension> getExtensions() {
            return this.extensions;
        }

        @Override
        @NotNull
        public ResolvedAdBase build() {
            // Wraps this failure in ResolvedAdBase.FailedAdResult.
            return new ResolvedAdBase.FailedAdResult(this);
        }
    }
}
