/*
 * View and screen helpers. Density queries accept a null Context and fall back to empty metrics or
 * 1.0. Screen size helpers use window metrics and insets when VersionChecks.isOverR() is true, and
 * Display.getSize otherwise. The remaining helpers walk view trees, align one view over another
 * through its margins, measure text and install click listeners.
 */
@file:JvmName("ViewUtilsKt")

package app.util4

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.TextView
import kotlin.math.ceil

/**
 * 取得此 Context 的 WindowManager 之預設 Display
 */
@Suppress("DEPRECATION")
private fun Context.getDefaultDisplay() = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

/**
 * 取得視窗尺寸，並扣除導覽列與瀏海所佔用的部分
 */
private fun Context.getAvailableSize(): Size {
  // Only called from branches guarded by VersionChecks.isOverR(), because currentWindowMetrics
  // needs that API level.
  val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
  val metrics = wm.currentWindowMetrics
  // The insets are taken regardless of visibility, so hidden navigation bars are still subtracted.
  // For example, 1080x2400 bounds with a 132 px bottom bar give 1080x2268.
  val insets = metrics.windowInsets.getInsetsIgnoringVisibility(
    WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout(),
  )
  val insetsWidth = insets.right + insets.left
  val insetsHeight = insets.top + insets.bottom
  val b = metrics.bounds
  return Size(b.width() - insetsWidth, b.height() - insetsHeight)
}

/**
 * 拿出此 View 下方所有 Children
 * 不分層
 */
fun View.getAllChildren(): ArrayList<View> {
  if (this !is ViewGroup) {
    // A plain view returns a list holding only itself.
    return arrayListOf(this)
  }

  val result = arrayListOf<View>()
  for (index in 0 until childCount) {
    val child = getChildAt(index)
    // Each child adds the receiver and then the child's own subtree. For a group with leaf
    // children A and B, the result is [group, A, group, B].
    arrayListOf<View>(this).apply {
      addAll(child.getAllChildren())
    }.toCollection(result)
  }
  return result
}

fun View.getCenterX(): Int {
  // Uses the view's position in its parent, with integer division: left 10 and right 15 give 12.
  return (left + right) / 2
}

fun View.getCenterY(): Int {
  return (top + bottom) / 2
}

/**
 * 如果沒 Context 就不知道 displayMetrics  只能用 1.0 device(160) 來算
 */
fun Context?.getDensity(): Float {
  return this?.resources?.displayMetrics?.density ?: 1.0f
}

fun Context?.getDensityDpi(): Int {
  // A null receiver gets a new, empty DisplayMetrics, whose densityDpi is 0.
  return this.getDisplayMetrics().densityDpi
}

/**
 * Set for MDPI,HDPI, XHDPI, XXHDPI, etc...
 * Use android screen density value like DisplayMetrics.DENSITY_XXHIGH
 */
fun Context?.isAboveDensity(specificDpi: Int): Boolean {
  return getDensityDpi() > specificDpi
}

/**
 * Set for MDPI,HDPI, XHDPI, XXHDPI, etc...
 * Use android screen density value like DisplayMetrics.DENSITY_XXHIGH
 */
fun Context?.isLessThanDensity(specificDpi: Int): Boolean {
  // Inclusive, so for the same dpi this is always the opposite of isAboveDensity.
  return getDensityDpi() <= specificDpi
}

fun Context?.isAboveMediumDensity(): Boolean = getDensityDpi() > DisplayMetrics.DENSITY_MEDIUM

/**
 * 如果沒有 Context 或資源，回傳空的 DisplayMetrics
 */
fun Context?.getDisplayMetrics(): DisplayMetrics {
  val resources = this?.resources ?: return DisplayMetrics()
  return resources.displayMetrics
}

/**
 * Medium Density is equal or lower than MDPI
 */
fun Context?.isLessThanMediumDensity(): Boolean = getDensityDpi() <= DisplayMetrics.DENSITY_MEDIUM

/**
 * 螢幕寬度，R 以上會扣除導覽列與瀏海
 */
fun Context.getScreenWidth(): Int {
  return if (VersionChecks.isOverR()) {
    getAvailableSize().width
  } else {
    val display = getDefaultDisplay()
    val point = Point()
    display.getSize(point)
    point.x
  }
}

/**
 * 螢幕高度，R 以上會扣除導覽列與瀏海
 */
fun Context.getScreenHeight(): Int {
  return if (VersionChecks.isOverR()) {
    getAvailableSize().height
  } else {
    val display = getDefaultDisplay()
    val point = Point()
    display.getSize(point)
    point.y
  }
}

/**
 * 螢幕高除以寬的比例
 * Notice: 會隨裝置旋轉改變回傳值
 */
fun Context.getScreenRatio(): Float {
  return if (VersionChecks.isOverR()) {
    val usableSize = getAvailableSize()
    // For example, a 1080x2268 usable area gives a ratio of 2.1. Rotating the device swaps the two
    // values.
    usableSize.height.toFloat() / usableSize.width
  } else {
    val display = getDefaultDisplay()
    val point = Point()
    display.getSize(point)
    point.y.toFloat() / point.x
  }
}

fun Context.getScreenMatchedValue(baseDp: Float): Float {
  // Scales baseDp by the screen height over 1280 dp in pixels. At 480 dpi, 1280 dp is 3840 px, so
  // a 2400 px height turns 10 into 6.25.
  return baseDp * getScreenHeight() / reference2K.convertDpToPixel(this)
}

private const val reference2K: Float = 1280f

/**
 * 螢幕寬度，不扣除任何 insets
 */
fun Context.getScreenWidthExcludeIgnoreInsect(): Int {
  return if (VersionChecks.isOverR()) {
    // Uses the full window bounds, with no insets subtracted, unlike getScreenWidth.
    val windowMetrics = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
    val size = Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
    size.width
  } else {
    val display = getDefaultDisplay()
    val point = Point()
    display.getSize(point)
    point.x
  }
}

fun Context.getScreenHeightExcludeIgnoreInsect(): Int {
  return if (VersionChecks.isOverR()) {
    val windowMetrics = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
    val size = Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
    size.height
  } else {
    val display = getDefaultDisplay()
    val point = Point()
    display.getSize(point)
    point.y
  }
}

/**
 * 把 View 放到同位置（會 set layoutParams）
 */
fun View.matchPositionAndSize(target: View, offset: Int = 0) {
//  矯正畫面位置
  val location = intArrayOf(0, 0)
  // Window coordinates include the status bar, so the top margin subtracts its height.
  this.getLocationInWindow(location)
  target.apply {
    // The target's layoutParams must be MarginLayoutParams, otherwise the cast throws
    // ClassCastException.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.apply {
      leftMargin = location[0] - offset
      topMargin = location[1] - target.context.getStatusBarHeight() - offset
      // 把畫面寬高調整成等同的
      width = this@matchPositionAndSize.measuredWidth + offset
      height = this@matchPositionAndSize.measuredHeight + offset
    }
    // The params are assigned back so the new margins and size take effect.
    this.layoutParams = layoutParams
  }
}

/**
 * 量測 String 顯示在 此 TextView 下會佔用多少寬度
 */
fun TextView.measureStringWidth(): Int {
  // Uses a fresh Paint with the serif typeface and the view's text size in pixels. No other paint
  // settings of the TextView are copied.
  val textPaint = Paint()

//    將目前字型參數傳入 textPaint 實例
  textPaint.typeface = Typeface.SERIF
  textPaint.textSize = this.textSize

//    將傳入實例計算文字寬 textWidth
  return textPaint.measureText(this.text.toString()).toInt()
}

/**
 * 狀態欄高度
 *
 * 取不到系統資源時，以 25dp 估算
 */
fun Context.getStatusBarHeight(): Int {
  var statusBarHeight = 0
  // getIdentifier returns 0 when the system dimen is not found.
  val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
  if (resourceId > 0) {
    statusBarHeight = resources.getDimensionPixelSize(resourceId)
  } else {
    // Rounds up 25 dp: a density of 2.75 gives 68.75, which becomes 69.
    statusBarHeight = ceil(this.getDensity() * 25).toInt()
  }
  return statusBarHeight
}

/**
 * 設定控件 ViewGroup 與子控件 的啟用 or 停用
 * 如果 ViewGroup 中有 ViewGroup 也會遞迴設定到全部底下
 */
fun setEnabledIncludeChildView(viewGroup: ViewGroup?, enabled: Boolean) {
  // Null is ignored. Nested groups are enabled or disabled along with their children, all the way
  // down.
  if (viewGroup == null) return

  viewGroup.isEnabled = enabled
  for (i in 0 until viewGroup.childCount) {
    when (val child = viewGroup.getChildAt(i)) {
      is ViewGroup -> setEnabledIncludeChildView(child, enabled)
      else -> child.isEnabled = enabled
    }
  }
}

fun View.setOnThrottleClickListener(throttleTime: Long = 300L, action: (View) -> Unit) {
  // setOnClickListener replaces any listener that was already on the view.
  setOnClickListener(DebouncedClickListener(throttleTime, action))
}
