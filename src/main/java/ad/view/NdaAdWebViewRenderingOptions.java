/*
 * An immutable value holding the renderer-specific options: whether load is signalled by JS tags,
 * the banner layout type that decides which resize values the renderer accepts, the host meta
 * params and the resolved theme. Equality, hashing and toString cover all four fields. copy and
 * copy$default create modified copies, and component1 to component4 return the fields in
 * constructor order.
 */
package ad.view;

import kotlin.jvm.internal.Intrinsics;
import ads.mediation2.BannerSizeType;
import ads.mediation2.MetaParams;
import ads.mediation2.ThemeMode;

public final class NdaAdWebViewRenderingOptions {
    public final MetaParams hostParam;
    public final BannerSizeType layoutType;
    public final ThemeMode resolvedTheme;
    public final boolean useJsTag;

    /**
     * The three object arguments must not be null; a null one throws here, naming the parameter.
     * The leading boolean becomes useJsTag.
     */
    public NdaAdWebViewRenderingOptions(boolean z, BannerSizeType bannerSizeType, MetaParams metaParams, ThemeMode themeMode) {
        Intrinsics.checkNotNullParameter(bannerSizeType, "layoutType");
        Intrinsics.checkNotNullParameter(metaParams, "hostParam");
        Intrinsics.checkNotNullParameter(themeMode, "resolvedTheme");
        this.useJsTag = z;
        this.layoutType = bannerSizeType;
        this.hostParam = metaParams;
        this.resolvedTheme = themeMode;
    }

    /**
     * Each mask bit marks an omitted argument, which is then taken from the receiver: 1 useJsTag,
     * 2 layoutType, 4 hostParam, 8 resolvedTheme. For example, mask 6 keeps the given useJsTag and
     * theme but copies layoutType and hostParam.
     */
    public static NdaAdWebViewRenderingOptions copy$default(NdaAdWebViewRenderingOptions ndaAdWebViewRenderingOptions, boolean z, BannerSizeType bannerSizeType, MetaParams metaParams, ThemeMode themeMode, int i, Object obj) {
        if ((i & 1) != 0) {
            z = ndaAdWebViewRenderingOptions.useJsTag;
        }
        if ((i & 2) != 0) {
            bannerSizeType = ndaAdWebViewRenderingOptions.layoutType;
        }
        if ((i & 4) != 0) {
            metaParams = ndaAdWebViewRenderingOptions.hostParam;
        }
        if ((i & 8) != 0) {
            themeMode = ndaAdWebViewRenderingOptions.resolvedTheme;
        }
        return ndaAdWebViewRenderingOptions.copy(z, bannerSizeType, metaParams, themeMode);
    }

    public final boolean component1() {
        return this.useJsTag;
    }

    public final BannerSizeType component2() {
        return this.layoutType;
    }

    public final MetaParams component3() {
        return this.hostParam;
    }

    public final ThemeMode component4() {
        return this.resolvedTheme;
    }

    public final NdaAdWebViewRenderingOptions copy(boolean useJsTag, BannerSizeType layoutType, MetaParams hostParam, ThemeMode resolvedTheme) {
        Intrinsics.checkNotNullParameter(layoutType, "layoutType");
        Intrinsics.checkNotNullParameter(hostParam, "hostParam");
        Intrinsics.checkNotNullParameter(resolvedTheme, "resolvedTheme");
        return new NdaAdWebViewRenderingOptions(useJsTag, layoutType, hostParam, resolvedTheme);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NdaAdWebViewRenderingOptions)) {
            return false;
        }
        NdaAdWebViewRenderingOptions ndaAdWebViewRenderingOptions = (NdaAdWebViewRenderingOptions) other;
        // The enum fields are compared by identity, and hostParam by a null-safe equals.
        if (this.useJsTag != ndaAdWebViewRenderingOptions.useJsTag || this.layoutType != ndaAdWebViewRenderingOptions.layoutType || !Intrinsics.areEqual(this.hostParam, ndaAdWebViewRenderingOptions.hostParam) || this.resolvedTheme != ndaAdWebViewRenderingOptions.resolvedTheme) {
            return false;
        }
        return true;
    }

    public final MetaParams getHostParam() {
        return this.hostParam;
    }

    public final BannerSizeType getLayoutType() {
        return this.layoutType;
    }

    public final ThemeMode getResolvedTheme() {
        return this.resolvedTheme;
    }

    /**
     * Combines the fields with a multiplier of 31 in constructor order, so the boolean term ends
     * up multiplied by 31 cubed. With everything else equal, useJsTag true hashes 29791 higher
     * than false.
     */
    public int hashCode() {
        boolean z = this.useJsTag;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        return this.resolvedTheme.hashCode() + ((this.hostParam.hashCode() + ((this.layoutType.hashCode() + (i * 31)) * 31)) * 31);
    }

    public final boolean isUseJsTag() {
        return this.useJsTag;
    }

    public String toString() {
        return "NdaAdWebViewRenderingOptions(useJsTag=" + this.useJsTag + ", layoutType=" + this.layoutType + ", hostParam=" + this.hostParam + ", resolvedTheme=" + this.resolvedTheme + ')';
    }
}
