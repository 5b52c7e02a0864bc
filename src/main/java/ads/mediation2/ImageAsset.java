package ads.mediation2;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

public interface ImageAsset {
    /**
     * Defaults to -1 when an implementation reports no size.
     */
    default int getWidth() {
        return -1;
    }

    default int getHeight() {
        return -1;
    }

    /**
     * Returns the image scale.
     */
    double getScale();

    /**
     * Returns the image {@link android.net.Uri}.
     */
    @Nullable Uri getUri();

    /**
     * Returns the image {@link Drawable}.
     */
    @Nullable Drawable getDrawable();

    /**
     * Required dimensions fall back to the reported ones unless overridden.
     */
    default int getRequiredHeight() {
        return getHeight();
    }

    default int getRequiredWidth() {
        return getWidth();
    }
}
