/*
 * Read-only contract for an inline ad: a non-null ad system and title; error, impression,
 * creative, category, verification and extension lists; plus optional advertiser, pricing, survey,
 * viewable impression, expiry, serving ID and description. Every list getter is declared non-null,
 * so absence shows as an empty list.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.AdSystem;
import com.naver.ads.video.vast.raw.Advertiser;
import com.naver.ads.video.vast.raw.Category;
import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.Pricing;
import com.naver.ads.video.vast.raw.Verification;
import com.naver.ads.video.vast.raw.ViewableImpression;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InLine {
    @NotNull AdSystem getAdSystem();

    @NotNull String getAdTitle();

    @NotNull List<String> getErrors();

    @NotNull List<String> getImpressions();

    @Nullable Advertiser getAdvertiser();

    @Nullable Pricing getPricing();

    @Nullable String getSurvey();

    @NotNull List<? extends Creative> getCreatives();

    @NotNull List<Category> getCategories();

    @NotNull List<Verification> getAdVerifications();

    @Nullable ViewableImpression getViewableImpression();

    /**
     * Expiry is a boxed Integer, so callers must handle null before using it as a number.
     */
    @Nullable Integer getExpires();

    @NotNull List<Extension> getExtensions();

    @Nullable String getAdServingId();

    @Nullable String getDescription();
}
