/*
 * Groups the companions of a creative with an optional required mode; the companion list stays
 * non-null even when required is null.
 */
package ads.vast.model;

import com.naver.ads.video.vast.ResolvedCompanion;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CompanionAds {
    @Nullable ResolvedCompanion.RequiredMode getRequired();

    @NotNull List<? extends CompanionAd> getCompanions();
}
