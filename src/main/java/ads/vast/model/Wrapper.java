/*
 * Read-only contract for a wrapper ad: a non-null ad tag URI, an optional ad system and viewable
 * impression, non-null impression, creative, verification, error, blocked-category and extension
 * lists, and three wrapper flags.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Wrapper {
    @NotNull String getVastAdTagUri();

    @Nullable AdSystem getAdSystem();

    @NotNull List<String> getImpressions();

    @NotNull List<? extends Creative> getCreatives();

    @NotNull List<Verification> getAdVerifications();

    /**
     * Fallback-on-no-ad is a nullable Boolean, while the follow-additional-wrappers and
     * allow-multiple-ads flags below are primitive and always present.
     */
    @Nullable Boolean getFallbackOnNoAd();

    boolean getFollowAdditionalWrappers();

    boolean getAllowMultipleAds();

    @NotNull List<String> getErrors();

    @NotNull List<String> getBlockedAdCategories();

    @Nullable ViewableImpression getViewableImpression();

    @NotNull List<Extension> getExtensions();
}
