/*
 * Pairs a Bitmap with optional extras, which default to an empty map.
 */
package app.image

import android.graphics.Bitmap

internal data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any> = emptyMap(),
)
