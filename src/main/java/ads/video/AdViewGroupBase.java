/*
 * Abstract AdViewGroup layer that only redeclares initialize and leaves both abstract methods to
 * concrete subclasses.
 */
package ads.video;

import android.content.Context;

import app.video.ads.VideoAdsRenderingOptions;

import com.naver.ads.video.VideoAdsRequest;

import org.jetbrains.annotations.NotNull;

public abstract class AdViewGroupBase extends AdViewGroup {
    /**
     * Passes the context straight to AdViewGroup, which sets up the lazy manager and STATE_NONE.
     */
    public AdViewGroupBase(@NotNull Context context) {
        super(context);
    }

    @Override
    public abstract void initialize(@NotNull AdMarker adData, @NotNull VideoAdsRequest request, @NotNull VideoAdsRenderingOptions renderingOptions);
}
