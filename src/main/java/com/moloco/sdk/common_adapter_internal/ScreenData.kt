/*
 * Holds screen size in pixels and dp, plus dpi and pixel ratio.
 */
package com.moloco.sdk.common_adapter_internal

internal data class ScreenData(
    val widthPx: Int,
    val heightPx: Int,
    val widthDp: Float,
    val heightDp: Float,
    val dpi: Int,
    val pxRatio: Float,
)
