/*
 * Provides a texture view that fits itself to an aspect ratio while measuring and, after each
 * layout, scales and shifts its content with a matrix. setAspectRatio and setTransformOptions only
 * store values. Measurement reads the ratio, while onLayout calls applyTransform, which reads the
 * target size, anchor flags and translation. New transform options therefore show only after the
 * next layout or an explicit applyTransform call.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView

import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class ResizableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): TextureView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Passing this ratio turns aspect fitting off, so the view takes the full measured size.
         */
        const val RESIZEABLE_RATIO = -1f
        const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }

    /**
     * 48 is 16 plus 32, which centers the scale pivot on both axes.
     */
    private var anchorType: Int = 48
    private var aspectRatio = DEFAULT_ASPECT_RATIO
    private var targetWidth = 0f
    private var targetHeight = 0f
    private var translateX = 0f
    private var translateY = 0f

    fun applyTransform() {
        val (measuredWidth, measuredHeight) = measuredWidth to measuredHeight
        // With no target size, the method returns without calling setTransform, so any earlier
        // matrix stays in place.
        if (targetWidth <= 0f && targetHeight <= 0f) return

        // E.g. a target width of 540 on a measured width of 1080 gives sx 0.5, and a target height
        // of 0 leaves sy at 1.
        val sx = if (targetWidth <= 0f) 1f else targetWidth / measuredWidth
        val sy = if (targetHeight <= 0f) 1f else targetHeight / measuredHeight
        // Anchor flags: 1 left, 2 right, 16 horizontal center, 4 top, 8 bottom, 32 vertical center; a later match wins.
        var pivotX = 0f
        if (hasAnchor(1)) pivotX = 0f
        if (hasAnchor(2)) pivotX = width.toFloat()
        if (hasAnchor(16)) pivotX = width.div(2f)
        var pivotY = 0f
        if (hasAnchor(4)) pivotY = 0f
        if (hasAnchor(8)) pivotY = height.toFloat()
        if (hasAnchor(32)) pivotY = height.div(2f)
        Matrix().apply {
            setScale(sx, sy, pivotX, pivotY)
            postTranslate(translateX, translateY)
        }.also {
            setTransform(it)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        applyTransform()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var viewWidth = MeasureSpec.getSize(widthSpec)
        var viewHeight = MeasureSpec.getSize(heightSpec)
        if (aspectRatio != RESIZEABLE_RATIO) {
            // The box shrinks on whichever side is too long: at 1080 by 1080 with 16:9, 1080 <
            // 1920, so height becomes 607; at 2000 by 900, width becomes 1600.
            if (viewWidth < aspectRatio * viewHeight) {
                viewHeight = (viewWidth.toFloat() / aspectRatio).toInt()
            } else {
                viewWidth = (aspectRatio * viewHeight).toInt()
            }
        }
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
        )
    }

    fun setAspectRatio(aspectRatio: Float) {
        // Negative ratios other than the resizable sentinel are ignored, leaving the previous
        // ratio in place.
        if (aspectRatio >= 0.0f || aspectRatio == RESIZEABLE_RATIO) {
            this.aspectRatio = aspectRatio
        }
    }

    fun setTransformOptions(
        anchorType: Int = 48,
        targetWidth: Float = 0f,
        targetHeight: Float = 0f,
        translateX: Float = 0f,
        translateY: Float = 0f
    ) {
        this.anchorType = anchorType
        this.targetWidth = targetWidth
        this.targetHeight = targetHeight
        this.translateX = translateX
        this.translateY = translateY
    }

    /**
     * True only when every bit of anchor is set, e.g. anchorType 48 matches 16 and 32 but not 1.
     */
    fun hasAnchor(anchor: Int): Boolean {
        return (anchorType and anchor) == anchor
    }

    /**
     * Reports each touch to the touch-detection utility, then dispatches it as usual.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }
}
