package image

import android.net.Uri
import android.os.Bundle

/**
 * One image to load: its address, the scale the image is shown at, and extras that the callback
 * reads back (such as the asset name).
 */
data class BitmapRequest @JvmOverloads constructor(
    val uri: Uri,
    val scale: Double = 1.0,
    val extra: Bundle? = null,
)
