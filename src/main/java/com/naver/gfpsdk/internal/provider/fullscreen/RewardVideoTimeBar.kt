/*
 * Draws a thin horizontal playback bar for a reward video: a played stripe, a buffered stripe, an
 * unfilled remainder and an optional dot at the reward time. Player ticks come through update(),
 * which stores duration, position and buffered time and calls updateRects(). onLayout() sets
 * trackRect and also calls updateRects(), so the stripe edges are rebuilt whenever the data or the
 * size changes, and onDraw() paints only from those rects.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import app.video.ads.PlayerState
import app.video.ads.VideoProgressUpdate
import res.ResourceIds
import com.naver.gfpsdk.internal.util.DeviceUtils as DensityUtils
import ads.video.AdUpdateListener

internal class RewardVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), AdUpdateListener {

    /**
     * Playback values in milliseconds, written by update(); a duration of zero or less makes every
     * drawing step treat the bar as empty.
     */
    internal var durationMillis = 0L
    internal var positionMillis = 0L
    internal var bufferedMillis = 0L
    /**
     * Reward time in milliseconds, read only by drawThumb(); zero or less hides the dot.
     */
    private var rewardGrant = 0L

    val trackRect = RectF()
    val bufferRect = RectF()
    val progressRect = RectF()
    val playingPaint = Paint()
    val bufferPaint = Paint()
    val defaultPaint = Paint()

    private var barHeight: Int = 0

    init {
        playingPaint.color =
            ContextCompat.getColor(context, ResourceIds.gfp__ad__reward_video_time_bar_playing)
        bufferPaint.color =
            ContextCompat.getColor(context, ResourceIds.gfp__ad__reward_video_time_bar_buff)
        defaultPaint.color =
            ContextCompat.getColor(context, ResourceIds.gfp__ad__reward_video_time_bar_def)
        barHeight = DensityUtils.dpToPixels(context, BAR_HEIGHT_DP)
        // Only vertical padding is set, so the track spans the full width and drawBars() insets
        // the stripes by these paddings.
        setPadding(
            0,
            DensityUtils.dpToPixels(context, VERTICAL_PADDING_DP),
            0,
            DensityUtils.dpToPixels(context, VERTICAL_PADDING_DP)
        )
    }

    internal fun setRewardGrant(rewardGrant: Long) {
        this.rewardGrant = rewardGrant
    }

    private fun drawBars(canvas: Canvas) {
        // Stripe height is the track height less both paddings: if dpToPixels yields 10 px for the
        // bar and 4 px per padding, the stripe is 2 px tall, centered on the track.
        val barHeight = trackRect.height() - paddingTop - paddingBottom
        val barTop = trackRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight
        // With no known duration, the whole track is painted at full height in the default color
        // and nothing else is drawn.
        if (durationMillis <= 0) {
            canvas.drawRect(
                trackRect.left, trackRect.top, trackRect.right, trackRect.bottom,
                defaultPaint
            )
            return
        }

        // Draw default section.
        val unbufferedStart = trackRect.left.coerceAtLeast(progressRect.right).coerceAtLeast(bufferRect.right)
        val unbufferedEnd = trackRect.right
        if (unbufferedStart < unbufferedEnd)
            canvas.drawRect(unbufferedStart, barTop, unbufferedEnd, barBottom, defaultPaint)

        // Draw buffered.
        val bufferStart = progressRect.left.coerceAtLeast(bufferRect.right)
        val bufferEnd = progressRect.right
        if (progressRect.right > bufferStart)
            canvas.drawRect(bufferStart, barTop, bufferEnd, barBottom, bufferPaint)

        // Draw progress.
        val progressStart = bufferRect.left
        val progressEnd = bufferRect.right
        if (bufferRect.width() > 0)
            canvas.drawRect(progressStart, barTop, progressEnd, barBottom, playingPaint)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBars(canvas)
        drawThumb(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers a bar of barHeight in the view's height; the track runs between the horizontal
        // paddings, which init sets to zero.
        val timeBarTop = (bottom - top - barHeight) / 2f
        val timeBarLeft = paddingLeft.toFloat()
        val timeBarRight = (right - left - paddingRight).toFloat()
        trackRect.set(timeBarLeft, timeBarTop, timeBarRight, timeBarTop + barHeight)
        updateRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val timeBarMode = MeasureSpec.getMode(heightMeasureSpec)
        val timeBarHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Height is barHeight when unconstrained, the given size when exact, and the smaller of
        // the two under AT_MOST; width always takes the spec's size.
        val requestedHeight = when (timeBarMode) {
            MeasureSpec.UNSPECIFIED -> barHeight
            MeasureSpec.EXACTLY -> timeBarHeight
            else -> timeBarHeight.coerceAtMost(barHeight)
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), requestedHeight)
    }

    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate) {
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

    private fun drawThumb(canvas: Canvas) {
        // The dot is shown only when duration and reward time are both positive and differ.
        if (durationMillis > 0 && rewardGrant > 0 && durationMillis != rewardGrant) {
            val thumbSize = trackRect.width()
            // X is the reward share of the track width, measured from the canvas's left edge:
            // 15000 of 30000 ms on a 600 px track gives 300.
            val thumbOffset = (rewardGrant.toFloat() / durationMillis) * thumbSize
            // Half the bar height, whatever the view height.
            val radius = trackRect.height() / 2
            canvas.drawCircle(
                thumbOffset,
                trackRect.centerY(),
                radius,
                playingPaint
            )
        }
    }

    private fun updateRects() {
        // Reset both rects to the track.
        progressRect.set(trackRect)
        bufferRect.set(trackRect)
        // The buffered fraction is truncated to whole pixels while the played one stays
        // fractional, and both are clamped at the track's right edge: a 600 px track with 30000 ms
        // duration, 10000 ms buffered and 4500 ms played ends at 200 and 90 px past the left.
        if (durationMillis > 0) {
            val progressRight =
                (trackRect.width() * bufferedMillis / durationMillis).toInt()
            progressRect.right =
                (trackRect.left + progressRight).coerceAtMost(trackRect.right)
            val posRight = trackRect.width() * positionMillis / durationMillis
            bufferRect.right = (trackRect.left + posRight).coerceAtMost(trackRect.right)
        } else {
            progressRect.right = trackRect.left
            bufferRect.right = trackRect.left
        }

        invalidate()
    }

    companion object {
        /**
         * Bar height and top/bottom padding in dp, converted to pixels in init.
         */
        const val BAR_HEIGHT_DP = 5f
        const val VERTICAL_PADDING_DP = 2f
    }

    // Reports the touch to SafeDK before the normal dispatch.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, ev)
        return super.dispatchTouchEvent(ev)
    }
}
