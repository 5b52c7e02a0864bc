/*
 * Describes a layout resource with gravity, optional click actions and margin.
 */
package app.floating

import android.graphics.Rect

data class FloatingItem(
    val layoutResId: Int,
    val gravity: Int = 0,
    var clickAction: List<ClickAction>? = null,
    var margin: Rect? = null
)
