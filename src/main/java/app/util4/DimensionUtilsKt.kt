/*
 * Converts between dp and pixels by scaling with the context's densityDpi relative to a base dpi
 * that defaults to 160. For example, 10 dp at 480 dpi gives 30 px.
 */
@file:JvmName("DimensionUtilsKt")

package app.util4

import android.content.Context
import android.util.DisplayMetrics

/**
 * 適用於尺寸的轉換
 * */
@JvmOverloads
fun Float.convertDpToPixel(context: Context, defaultDpi: Float = DisplayMetrics.DENSITY_DEFAULT.toFloat()): Float =
  this * (context.getDisplayMetrics().densityDpi / defaultDpi)

/** The same conversion, with the dp value passed in. */
@JvmName("convertDpToPixelOf")
fun convertDpToPixel(dp: Float, context: Context): Float = dp.convertDpToPixel(context)

/**
 * The reverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
 */
@JvmOverloads
fun Float.convertPixelsToDp(context: Context, defaultDpi: Float = DisplayMetrics.DENSITY_DEFAULT.toFloat()): Float =
  this / (context.getDisplayMetrics().densityDpi / defaultDpi)
