/*
 * Draws a horizontal video progress bar with three colored segments (unplayed, buffered, played)
 * from the timing values pushed into it through update. Colors and bar thickness come from XML
 * attributes, with resource defaults, and the colors can be changed later by the setters. onLayout
 * fixes the bar's track rectangle, and each update or layout rescales the played and buffered
 * rectangles against it. Each rescale invalidates the view, so onDraw paints the segments from
 * those shared rectangles.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import app.video.ads.PlayerState
import app.video.ads.StyleableIds
import app.video.ads.TimeBarResources
import app.video.ads.VideoProgressUpdate
import ads.video.AdUpdateListener
import com.naver.gfpsdk.internal.util.DeviceUtils as DensityUtils

class VideoTimeBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr), AdUpdateListener {

    /**
     * Thickness of the bar in pixels, read once in init; used for measuring and for vertical
     * centering.
     */
    private val barHeight: Int
    /**
     * Full track area in view-local coordinates, set in onLayout; it stays empty until the first
     * layout, so earlier updates produce zero-width segments.
     */
    private val barRect: RectF = RectF()
    /**
     * Same top, bottom and left as barRect; only its right edge is moved to mark the playback
     * position.
     */
    private val playedRect: RectF = RectF()
    private val bufferedRect: RectF = RectF()

    @VisibleForTesting
    internal val playedPaint = Paint()

    @VisibleForTesting
    internal val bufferedPaint = Paint()

    @VisibleForTesting
    internal val unplayedPaint = Paint()

    /**
     * All three times start at 0 and are reset to 0 on NOT_READY; a duration of 0 or less means no
     * progress can be scaled.
     */
    private var durationMillis: Long
    private var positionMillis: Long
    private var bufferedMillis: Long

    init {
        // The styled attributes must be released by recycle once every value has been read.
        val array = context.obtainStyledAttributes(attributeSet, StyleableIds.VideoTimeBar)
        playedPaint.color = array.getColor(
            StyleableIds.VideoTimeBar_naver__ads__played_color,
            ContextCompat.getColor(context, TimeBarResources.naver__ads__time_bar_played)
        )
        bufferedPaint.color = array.getInt(
            StyleableIds.VideoTimeBar_naver__ads__buffered_color,
            ContextCompat.getColor(context, TimeBarResources.naver__ads__time_bar_buffered)
        )
        unplayedPaint.color = array.getInt(
            StyleableIds.VideoTimeBar_naver__ads__unplayed_color,
            ContextCompat.getColor(context, TimeBarResources.naver__ads__time_bar_unplayed)
        )
        // Falls back to DEFAULT_BAR_HEIGHT_DP converted to pixels for the current screen density.
        barHeight = array.getDimensionPixelSize(
            StyleableIds.VideoTimeBar_naver__ads__bar_height,
            DensityUtils.dpToPixels(context, DEFAULT_BAR_HEIGHT_DP)
        )
        durationMillis = 0
        positionMillis = 0
        bufferedMillis = 0
        array.recycle()
    }

    private fun drawTimeBar(canvas: Canvas) {
        val barHeight = barRect.height()
        val barTop = barRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight

        // Without a usable duration, the whole track is painted as unplayed and no segments are
        // scaled.
        if (durationMillis <= 0) {
            canvas.drawRect(
                barRect.left,
                barRect.top,
                barRect.right,
                barRect.bottom,
                unplayedPaint
            )
            return
        }

        // Painted first and from the furthest of the buffered and played ends, so it never sits
        // under the other segments.
        val (unplayedLeft, unplayedRight) = getUnplayedRectCoordinates()
        if (unplayedLeft < unplayedRight) {
            canvas.drawRect(unplayedLeft, barTop, unplayedRight, barBottom, unplayedPaint)
        }

        // The buffered segment starts no earlier than the played end, so the two segments do not
        // overlap.
        val (bufferedLeft, bufferedRight) = getBufferedTimeBarCoordinates()
        if (bufferedRect.right > bufferedLeft) {
            canvas.drawRect(bufferedLeft, barTop, bufferedRight, barBottom, bufferedPaint)
        }

        // Drawn last, so the played segment is always on top.
        val (playedRectLeft, playedRectRight) = getPlayedRectCoordinates()
        if (playedRect.width() > 0.0f) {
            canvas.drawRect(playedRectLeft, barTop, playedRectRight, barBottom, playedPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep any canvas state changes inside drawTimeBar.
        canvas.save()
        drawTimeBar(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers the bar vertically, e.g. a view 20 px tall with an 8 px bar gives top 6 and
        // bottom 14.
        val barTopOffset = (bottom - top - barHeight) / 2.0f
        barRect.set(
            paddingLeft.toFloat(),
            barTopOffset,
            (right - left - paddingRight).toFloat(),
            barTopOffset + barHeight
        )
        // The segment rectangles depend on barRect, so they must be rescaled after it moves.
        updateRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // AT_MOST caps the bar height at the space offered, EXACTLY takes the given height, and
        // UNSPECIFIED uses the bar height. The width is always the spec's size.
        val measuredHeight = when (heightMode) {
            MeasureSpec.AT_MOST -> barHeight.coerceAtMost(heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> barHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
    }

    /**
     * Only changes the paint and redraws; the progress values are left unchanged.
     */
    fun setBufferedColor(@ColorInt bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    fun setPlayedColor(@ColorInt playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setUnplayedColor(@ColorInt unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate) {
        // NOT_READY clears all times, so the next draw shows an empty, fully unplayed bar.
        if (progressUpdate == VideoProgressUpdate.NOT_READY) {
            durationMillis = 0
            positionMillis = 0
            bufferedMillis = 0
        } else {
            durationMillis = progressUpdate.durationTimeMillis
            positionMillis = progressUpdate.currentTimeMillis
            bufferedMillis = progressUpdate.bufferedTimeMillis
        }
        updateRects()
    }

    // Scales the played and buffered segments to the current progress, clamped to the bar.
    private fun updateRects() {
        // Both rectangles are reset to the full track before their right edges are recomputed.
        bufferedRect.set(barRect)
        playedRect.set(barRect)
        if (durationMillis > 0) {
            // Example: left 10, width 200, duration 10000, buffered 5000 and position 2500 give
            // buffered right 110 and played right 60. The buffered offset is truncated to whole
            // pixels, and both ends are capped at the track's right edge when the time exceeds the
            // duration.
            bufferedRect.right = (barRect.left + (barRect.width() * bufferedMillis / durationMillis).toInt()).coerceAtMost(barRect.right)
            playedRect.right = (barRect.left + (barRect.width() * positionMillis / durationMillis)).coerceAtMost(barRect.right)
        } else {
            // With no duration, both segments collapse to zero width at the left edge.
            bufferedRect.right = barRect.left
            playedRect.right = bufferedRect.right
        }
        invalidate()
    }

    /**
     * With played right 60 and buffered right 110, this returns 60 to 110.
     */
    private fun getBufferedTimeBarCoordinates(): Pair<Float, Float> = bufferedRect.left.coerceAtLeast(playedRect.right) to bufferedRect.right

    private fun getPlayedRectCoordinates(): Pair<Float, Float> = playedRect.left to playedRect.right

    /**
     * Takes the largest of the track's left edge, the buffered end and the played end, e.g. 110 to
     * the track's right edge in the example above.
     */
    private fun getUnplayedRectCoordinates(): Pair<Float, Float> = barRect.left.coerceAtLeast(bufferedRect.right).coerceAtLeast(playedRect.right) to barRect.right

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        // Reports each touch to DetectTouchUtils before normal dispatch, which still decides the
        // return value.
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    companion object {
        /**
         * Used only when the layout sets no bar height attribute.
         */
        const val DEFAULT_BAR_HEIGHT_DP = 4.0f
    }
}
