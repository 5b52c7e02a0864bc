/*
 * One creative of an ad: optional identifiers, sequence and API framework, universal ad IDs and
 * extensions, and three nullable parts (linear, companion ads, non-linear ads) that callers must
 * null-check one by one.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.UniversalAdId;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Creative {
    @Nullable String getId();

    @Nullable Integer getSequence();

    @Nullable String getAdId();

    @Nullable String getApiFramework();

    @NotNull List<UniversalAdId> getUniversalAdIds();

    @Nullable Linear getLinear();

    @Nullable CompanionAds getCompanionAds();

    @Nullable NonLinearAds getNonLinearAds();

    @NotNull List<Extension> getCreativeExtensions();
}
