/*
 * Maps an ad choice's privacy and mute texts, plus a resolved theme, to one of nine
 * drawable-backed icons, and sorts icons into opt-out, privacy and mute groups. resolve first
 * picks the group from which texts are non-blank, then the variant from the theme. LIGHT and DARK
 * get their own drawables, and any other theme gets the plain one. The static methods on the enum
 * forward to the single Companion instance, so both call paths give the same answers.
 */
package ad.view;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ads.mediation2.ThemeMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;
import com.dorvira.alyac.R;

public enum AdChoiceIcon {
    AD_MUTE(R.drawable.gfp__ad__ad_mute_ad_and_close),
    AD_MUTE_LIGHT(R.drawable.gfp__ad__ad_mute_ad_and_close_light),
    AD_MUTE_DARK(R.drawable.gfp__ad__ad_mute_ad_and_close_dark),
    PRIVACY(R.drawable.gfp__ad__icon_privacy),
    PRIVACY_LIGHT(R.drawable.gfp__ad__icon_privacy_light),
    PRIVACY_DARK(R.drawable.gfp__ad__icon_privacy_dark),
    OPT_OUT(R.drawable.gfp__ad__optout_close),
    OPT_OUT_LIGHT(R.drawable.gfp__ad__optout_close_light),
    OPT_OUT_DARK(R.drawable.gfp__ad__optout_close_dark);

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Drawable resource id shown for this icon, fixed per constant at construction.
     */
    public final int iconResId;

    AdChoiceIcon(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
    }

    @Nullable
    public static final AdChoiceIcon resolve(@NotNull com.naver.gfpsdk.internal.AdChoice adChoice,
            @NotNull ThemeMode resolvedTheme) {
        // Forwards to the shared Companion, so this and Companion.resolve always agree.
        return Companion.resolve(adChoice, resolvedTheme);
    }

    public static final boolean isOptOut(@Nullable AdChoiceIcon adChoiceIcon) {
        return Companion.isOptOut(adChoiceIcon);
    }

    public static final boolean isPrivacy(@Nullable AdChoiceIcon adChoiceIcon) {
        return Companion.isPrivacy(adChoiceIcon);
    }

    public final int getIconResId() {
        return iconResId;
    }

    public static final boolean isAdMute(@Nullable AdChoiceIcon adChoiceIcon) {
        return Companion.isAdMute(adChoiceIcon);
    }

    public static final class Companion {
        public Companion() {}

        @Nullable
        public final AdChoiceIcon resolve(@NotNull com.naver.gfpsdk.internal.AdChoice adChoice,
                @NotNull ThemeMode resolvedTheme) {
            // The privacy text comes first and the mute text second; the checks below depend on
            // that order.
            Pair<String, String> pair = TuplesKt.to(adChoice.getPrivacy(), adChoice.getMute());
            String privacy = pair.component1();
            String mute = pair.component2();
            // 프라이버시와 광고성정보 모두 안내되는 경우
            if (!StringsKt.isBlank(privacy) && !StringsKt.isBlank(mute)) {
                switch (resolvedTheme) {
                    case LIGHT:
                        return AdChoiceIcon.OPT_OUT_LIGHT;
                    case DARK:
                        return AdChoiceIcon.OPT_OUT_DARK;
                    default:
                        // Reached for every theme other than LIGHT and DARK.
                        return AdChoiceIcon.OPT_OUT;
                }
            }
            // 프라이버시 정보만 안내되는 경우
            if (!StringsKt.isBlank(privacy)) {
                switch (resolvedTheme) {
                    case LIGHT:
                        return AdChoiceIcon.PRIVACY_LIGHT;
                    case DARK:
                        return AdChoiceIcon.PRIVACY_DARK;
                    default:
                        return AdChoiceIcon.PRIVACY;
                }
            }
            // 광고성정보만 안내되는 경우
            if (!StringsKt.isBlank(mute)) {
                switch (resolvedTheme) {
                    case LIGHT:
                        return AdChoiceIcon.AD_MUTE_LIGHT;
                    case DARK:
                        return AdChoiceIcon.AD_MUTE_DARK;
                    default:
                        return AdChoiceIcon.AD_MUTE;
                }
            }
            // Null when both texts are blank, so callers must handle having no icon to show.
            return null;
        }

        public final boolean isAdMute(@Nullable AdChoiceIcon adChoiceIcon) {
            // True for any non-null icon outside the privacy group. So all three OPT_OUT variants
            // also count as mute: OPT_OUT_LIGHT gives true both here and from isOptOut.
            return adChoiceIcon != null && !isPrivacy(adChoiceIcon);
        }

        public final boolean isOptOut(@Nullable AdChoiceIcon adChoiceIcon) {
            // Identity checks against the three constants; null and every other constant give
            // false.
            return adChoiceIcon == AdChoiceIcon.OPT_OUT || adChoiceIcon == AdChoiceIcon.OPT_OUT_LIGHT
                    || adChoiceIcon == AdChoiceIcon.OPT_OUT_DARK;
        }

        public final boolean isPrivacy(@Nullable AdChoiceIcon adChoiceIcon) {
            return adChoiceIcon == AdChoiceIcon.PRIVACY || adChoiceIcon == AdChoiceIcon.PRIVACY_LIGHT
                    || adChoiceIcon == AdChoiceIcon.PRIVACY_DARK;
        }
    }
}
