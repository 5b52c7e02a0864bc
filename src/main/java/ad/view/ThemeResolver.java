/*
 * Resolves the display theme for banner, native and simple ads, and builds AdInfoRequest objects.
 * Every request factory funnels into createWithTags, which pairs a new
 * AdMuteFeedbackRequestFactory with an optional cancellation token and a tag map. Theme resolution
 * prefers the theme from the ad's own options. When that is absent it uses the theme in the NDA
 * provider options found in the SDK properties, and when that is absent too it uses Theme.LIGHT.
 * ensureHostParam fills in a missing host param with that fallback theme. toNdaImage turns a
 * request and bitmap pair into an image asset.
 */
package ad.view;

import ad.adapter.AdNetwork;
import ad.adapter.AdProvider;
import ads.mediation2.ImageAsset;
import ads.mediation2.MetaParams;
import ads.mediation2.SdkFacade;
import ads.mediation2.Theme;
import kotlin.collections.MapsKt;
import com.naver.gfpsdk.internal.CancellationToken;
import image.BitmapRequest;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.provider.NdaImage;
import com.naver.gfpsdk.provider.NdaProviderOptions;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThemeResolver {
    /**
     * Metadata key under which the host param carries the theme; ensureHostParam writes it and
     * resolveBannerTheme reads it.
     */
    @NotNull
    public static final String THEME_KEY = "theme";
    @NotNull
    public static final String ADMUTE_REASON_TEMPLATE = "${ADMUTE_REASON}";

    /**
     * Lets the static methods reach the instance method getProviderTheme.
     */
    @NotNull
    public static final ThemeResolver INSTANCE = new ThemeResolver();

    @NotNull
    public static final AdInfoRequest createDefault() {
        // A mask of 3 sets both bits, so the request has no token and an empty tag map.
        return createWithTagsDefault(null, null, 3, null);
    }

    @NotNull
    public static final AdInfoRequest createWithContext(@Nullable CancellationToken cancellationToken) {
        // A mask of 2 keeps the token and replaces the null tags with an empty map.
        return createWithTagsDefault(cancellationToken, null, 2, null);
    }

    // bit 1 of mask drops the token, bit 2 replaces the tags with an empty map
    public static AdInfoRequest createWithTagsDefault(CancellationToken cancellationToken, Map tags, int mask, Object ignored) {
        // Example: with mask 2 (binary 10), bit 1 is clear and bit 2 is set, so the token passes
        // through and the tags become empty. Without bit 2, null tags would fail the check in
        // createWithTags.
        if ((mask & 1) != 0)
            cancellationToken = null;
        if ((mask & 2) != 0)
            tags = MapsKt.emptyMap();
        return createWithTags(cancellationToken, tags);
    }

    @NotNull
    public static final AdInfoRequest createWithTags(@Nullable CancellationToken cancellationToken, @NotNull Map<Object, ? extends Object> tags) {
        // Tags must not be null, while the token may be null.
        Intrinsics.
                checkNotNullParameter(tags, "tags");
        return new AdInfoRequest(new AdMuteFeedbackRequest.AdMuteFeedbackRequestFactory(), cancellationToken, tags);
    }

    @NotNull
    public final Theme getProviderTheme() {
        NdaProviderOptions ndaProviderOptions = getNdaProviderOptions();
        Theme theme = null;
        if (ndaProviderOptions != null) {
            theme = ndaProviderOptions.getTheme();
        }
        // Falls back to LIGHT when there are no NDA options or when the options carry no theme.
        if (theme == null) {
            theme = Theme.LIGHT;
        }
        return theme;
    }

    @Nullable
    public final NdaProviderOptions getNdaProviderOptions() {
        AdProvider provider = SdkFacade.getSdkProperties().findProviderOptions(AdNetwork.NDA);
        // instanceof is false for null and for any other provider type, so both cases return null.
        if (provider instanceof NdaProviderOptions) {
            return (NdaProviderOptions) provider;
        }
        return null;
    }

    @NotNull
    public static final MetaParams ensureHostParam(@NotNull GfpBannerAdOptions bannerAdOptions) {
        Intrinsics.checkNotNullParameter(bannerAdOptions, "bannerAdOptions");
        MetaParams hostParam = bannerAdOptions.getHostParam();
        // A host param is built only when none is present, and an existing one is returned
        // unchanged even if it has no theme entry.
        if (hostParam == null) {
            hostParam = new MetaParams.MetaParamsBuilder()
                    .addMetaParam(THEME_KEY, INSTANCE.getProviderTheme().getResolvedTheme().getKey())
                    .build();
            // Throws if build() returned null; the long string is only the diagnostic message.
            Intrinsics.checkNotNullExpressionValue(hostParam, "run {\n            " +
                    "HostParam.Builder()\n                " +
                    ".addMetaParam(THEME_KEY, getThemeFromProviderOptions().getResolvedTheme().key)\n                " +
                    ".build()\n        }");
        }
        return hostParam;
    }

    @NotNull
    public static final Theme resolveBannerTheme(@NotNull GfpBannerAdOptions bannerAdOptions) {
        Intrinsics.checkNotNullParameter(bannerAdOptions, "bannerAdOptions");
        String themeFromOption = null;
        MetaParams hostParam = bannerAdOptions.getHostParam();
        if (hostParam != null) {
            Map<String, String> arg = hostParam.getMetaParam();
            if (arg != null) {
                // When the theme key is missing, themeFromOption stays null, and the theme then
                // comes from the provider options.
                if(!arg.containsKey(THEME_KEY)) {
                    arg = null;
                }
                if(arg != null) {
                    themeFromOption = arg.get(THEME_KEY);
                }
            }
        }
        Theme theme = Theme.Companion.parse(themeFromOption);
        // When parse yields null, for example because no theme entry was found, the provider theme
        // is used instead.
        return theme == null ? INSTANCE.getProviderTheme() : theme;
    }

    @NotNull
    public static final Theme resolveNativeTheme(@NotNull GfpNativeAdOptions nativeAdOptions) {
        Intrinsics.checkNotNullParameter(nativeAdOptions, "nativeAdOptions");
        Theme nativeAdOptionTheme = nativeAdOptions.getTheme();
        // A theme set on the native options always wins over the provider theme.
        return nativeAdOptionTheme == null ? INSTANCE.getProviderTheme() : nativeAdOptionTheme;
    }

    @NotNull
    public static final Theme resolveSimpleTheme(@NotNull GfpNativeSimpleAdOptions nativeSimpleAdOptions) {
        Intrinsics.checkNotNullParameter(nativeSimpleAdOptions, "nativeSimpleAdOptions");
        Theme simpleOptionTheme = nativeSimpleAdOptions.getTheme();
        return simpleOptionTheme == null ? INSTANCE.getProviderTheme() : simpleOptionTheme;
    }

    @NotNull
    public final ImageAsset toNdaImage(@NotNull zk0.s_2 pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        // Component 1 must be a BitmapRequest and component 2 a Bitmap, or the casts throw. The
        // bitmap must also be non-null, because its width and height are read.
        BitmapRequest request = (BitmapRequest)pair.component1();
        Bitmap bitmap = (Bitmap)pair.component2();
        // The drawable takes its density from the system Resources rather than from an application
        // context.
        BitmapDrawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
        return new NdaImage(drawable, request.getUri(), bitmap.getWidth(), bitmap.getHeight());
    }
}
