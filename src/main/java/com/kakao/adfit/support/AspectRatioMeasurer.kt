/*
 * Computes a size for a view that keeps a width-to-height ratio, capped by an optional maximum
 * width and height and by the shorter side of the display. The owning view calls measure with its
 * incoming measure specs and then reads measuredWidth and measuredHeight, which hold packed
 * measure specs (mode and size), not plain pixel counts. Changing the ratio or a maximum requests
 * a new layout only when the value actually differs. The display is captured when the view
 * attaches to a window and cleared on detach; without it, measure keeps the clamped specs
 * unchanged.
 */
package com.kakao.adfit.support

import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import kotlin.math.min

class AspectRatioMeasurer(
    private val view: View,
    _aspectRatio: Float = 16f / 9f,
    _maxWidth: Int = 0,
    _maxHeight: Int = 0
) {

    /**
     * A ratio of zero or below turns ratio sizing off in measure.
     */
    var aspectRatio: Float = _aspectRatio
        set(value) {
            if (field == value) return

            field = value
            view.requestLayout()
        }

    var maxWidth: Int = _maxWidth
        set(value) {
            if (field == value) return
            field = value
            view.requestLayout()
        }

    var maxHeight: Int = _maxHeight
        set(value) {
            if (field == value) return
            field = value
            view.requestLayout()
        }

    val measuredWidth: Int get() = _measuredWidth

    val measuredHeight: Int get() = _measuredHeight

    private val metrics = DisplayMetrics()

    private var _display: Display? = null
    private var _measuredWidth = 0
    private var _measuredHeight = 0

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                _display = v.display
            }

            override fun onViewDetachedFromWindow(v: View) {
                _display = null
            }
        })
    }

    /**
     * 너비, 높이를 이용하여 종횡비 변경
     */
    fun setAspectRatioFromSize(width: Int, height: Int) {
        // Any non-positive side gives 0, which disables ratio sizing; for example, 1920x1080 gives
        // about 1.778.
        val ratio = if (width <= 0 || height <= 0) 0.0f else width / height.toFloat()
        aspectRatio = ratio
    }

    /**
     * 최대 크기 설정
     */
    fun setMaxSize(width: Int, height: Int) {
        maxWidth = width
        maxHeight = height
    }

    /**
     * 너비, 높이를 이용하여 종횡비 변경
     */
    fun computeAspectRatio(contentWidth: Float, contentHeight: Float) {
        val ratio = if (contentWidth > 0 && contentHeight > 0) {
            contentWidth / contentHeight
        } else {
            0f
        }
        aspectRatio = ratio
    }

    private fun setMeasuredDimension(measuredWidth: Int, measuredHeight: Int) {
        _measuredWidth = measuredWidth
        _measuredHeight = measuredHeight
    }

    /**
     * 종횡비에 따른 측정 크기 계산
     */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // 너비와 높이가 고정되어있으면, 고정 값 사용
        if (!(widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY)) {
            val width = clampMeasureSpec(widthMeasureSpec, widthSpecMode, maxWidth)
            val height = clampMeasureSpec(heightMeasureSpec, heightSpecMode, maxHeight)
            // A ratio of zero or below, as set from empty sizes, leaves the clamped specs as the
            // result.
            if (aspectRatio <= 0) {
                setMeasuredDimension(width, height)
                return
            }
            val display = _display
            if (display == null) {
                setMeasuredDimension(width, height)
                return
            }
            var frameWidth = 0
            var frameHeight = 0

            display.getMetrics(metrics)
            // Starts from the shorter screen side, so in landscape the frame is not as wide as the
            // long side; for example, metrics of 1080x2340 give 1080.
            frameWidth = min(metrics.widthPixels, metrics.heightPixels)
            if (View.MeasureSpec.getMode(width) != View.MeasureSpec.UNSPECIFIED) {
                frameWidth = min(frameWidth, View.MeasureSpec.getSize(width))
            }
            // Falls back to the spec size when the display reports zero, and gives up if that size
            // is zero too.
            if (frameWidth <= 0) {
                frameWidth = View.MeasureSpec.getSize(width)
                if (frameWidth <= 0) {
                    setMeasuredDimension(width, height)
                    return
                }
            }

            // Rounds to the nearest pixel; for example, width 1080 at 16/9 gives 1080 / 1.778 +
            // 0.5 = 608.
            frameHeight = (frameWidth / aspectRatio + 0.5f).toInt()

            if (View.MeasureSpec.getMode(height) != View.MeasureSpec.UNSPECIFIED) {
                val anotherFrameHeight = View.MeasureSpec.getSize(height)
                // When the height limit is smaller, the height is pinned to the limit and the
                // width shrinks to keep the ratio; for example, a limit of 500 at 16/9 gives a
                // width of 889.
                if (frameHeight > anotherFrameHeight) {
                    frameWidth = (anotherFrameHeight * aspectRatio + 0.5f).toInt()
                    frameHeight = anotherFrameHeight
                }
            }

            // A side whose incoming mode was EXACTLY keeps its spec; any other side becomes
            // EXACTLY at the computed frame size.
            setMeasuredDimension(
                if (widthSpecMode != View.MeasureSpec.EXACTLY) {
                    View.MeasureSpec.makeMeasureSpec(frameWidth, View.MeasureSpec.EXACTLY)
                } else {
                    width
                },
                if (heightSpecMode != View.MeasureSpec.EXACTLY) {
                    View.MeasureSpec.makeMeasureSpec(frameHeight, View.MeasureSpec.EXACTLY)
                } else {
                    height
                }
            )
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun clampMeasureSpec(measureSpec: Int, mode: Int, maxSize: Int): Int {
        // Returns the spec unchanged when no maximum is set or the parent fixed the size.
        // Otherwise it returns AT_MOST with the smaller of the maximum and the parent size:
        // AT_MOST 1200 with a maximum of 800 becomes AT_MOST 800, and UNSPECIFIED becomes AT_MOST
        // at the maximum.
        return if (maxSize <= 0 || mode == View.MeasureSpec.EXACTLY) {
            measureSpec
        } else {
            View.MeasureSpec.makeMeasureSpec(
                if (mode != View.MeasureSpec.UNSPECIFIED) {
                    min(maxSize, View.MeasureSpec.getSize(measureSpec))
                } else {
                    maxSize
                },
                View.MeasureSpec.AT_MOST
            )
        }
    }
}
