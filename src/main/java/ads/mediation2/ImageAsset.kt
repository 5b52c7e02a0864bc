package ads.mediation2

import android.graphics.drawable.Drawable
import android.net.Uri

interface ImageAsset {
    /**
     * Defaults to -1 when an implementation reports no size.
     */
    val width: Int
        get() = -1

    val height: Int
        get() = -1

    /**
     * Returns the image scale.
     */
    val scale: Double

    /**
     * Returns the image [android.net.Uri].
     */
    val uri: Uri?

    /**
     * Returns the image [Drawable].
     */
    val drawable: Drawable?

    /**
     * Required dimensions fall back to the reported ones unless overridden.
     */
    val requiredHeight: Int
        get() = height

    val requiredWidth: Int
        get() = width
}
