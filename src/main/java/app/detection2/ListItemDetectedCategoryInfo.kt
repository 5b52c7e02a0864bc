/*
 * Holds a detected category's key, count, drawable icon and title.
 */
package app.detection2

import androidx.annotation.DrawableRes

data class ListItemDetectedCategoryInfo(
    val detectionKey: String,
    val count: Int,
    @DrawableRes val iconRes: Int,
    val title: String
)
