/*
 * Shows a simple native ad as a media view that sets the size, with a full-size overlay container
 * kept as the topmost child and an optional background container kept at index 0 beneath both.
 * onMeasure sizes the whole view, the overlay and the background from the media view's measured
 * size, and onLayout centers every visible child. Overrides of addView, bringChildToFront,
 * removeView and removeAllViews keep the media view and overlay attached and ordered.
 * initializeBackgroundContainer must run before updateBackgroundAlpha or updateBackgroundMargins
 * can return true, and setNativeSimpleAd swaps which ad api tracks this view.
 */
package com.naver.gfpsdk

import ad.adapter.NativeSimpleAd
import ad.provider.ViewMetrics
import ads.mediation2.BannerStyle
import ads.mediation2.MediatedAd
import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.IntRange
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import app.common.util.ViewMeasurer
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import kotlin.math.roundToInt

/**
 * CustomView for simple native ad view
 */
class GfpNativeSimpleAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ViewMetrics {
    /**
     * Null until initializeBackgroundContainer runs; its child at index 0 is the ImageView that
     * draws the background.
     */
    @VisibleForTesting
    internal var backgroundContainer: BackgroundContainer? = null
    /**
     * The same object is assigned to the background ImageView, so updateBackgroundMargins edits
     * that view's margins in place.
     */
    @VisibleForTesting
    internal var backgroundLayoutParams: LayoutParams? = null
    val mediaView: GfpMediaView = GfpMediaView(context).apply {
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        )
    }
    /**
     * Full-size overlay, for example for GfpAdMuteView; the overrides below keep it above every
     * other child.
     */
    val additionalContainer: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        )
    }
    @VisibleForTesting
    internal var api: NativeSimpleAd? = null

    /**
     * Properties are initialized before this block, so both views exist when added; the addView
     * override then raises additionalContainer.
     */
    init {
        addView(mediaView)
        addView(additionalContainer)
    }

    /**
     * Other ViewGroup addView variants funnel into this overload, so even addView(x, 0) leaves
     * additionalContainer drawn last.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(additionalContainer)
    }

    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (additionalContainer !== child) {
            super.bringChildToFront(additionalContainer)
        }
    }

    /**
     * Margins come from dp values in the style. An existing container that has a child is reused:
     * its image gets the new params and alpha, and maxWidth stays as it was. Otherwise a new
     * container with a new ImageView is built. Alpha 0.5 gives 255 * 0.5 = 127.5, rounded to 128.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun initializeBackgroundContainer(backgroundOption: BannerStyle) {
        backgroundLayoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                setMargins(
                        dpToPixelsInt(this@GfpNativeSimpleAdView, backgroundOption.leftMargin.toFloat()),
                        dpToPixelsInt(this@GfpNativeSimpleAdView, backgroundOption.topMargin.toFloat()),
                        dpToPixelsInt(this@GfpNativeSimpleAdView, backgroundOption.rightMargin.toFloat()),
                        dpToPixelsInt(this@GfpNativeSimpleAdView, backgroundOption.bottomMargin.toFloat())
                )
            }
        val backgroundView: View? = backgroundContainer?.run {
            if (childCount <= 0) null else this.getChildAt(0)
        }
        // A container that exists but has no children is replaced by a new one, not reused.
        backgroundContainer = (backgroundContainer?.takeIf { backgroundView != null }?.also {
            backgroundView?.run {
                backgroundLayoutParams?.run {
                    layoutParams = this
                }
                background?.alpha = (255 * backgroundOption.backgroundAlpha).roundToInt()
            }
        } ?: BackgroundContainer(context).apply {
                maxWidth = dpToPixelsInt(this, backgroundOption.maxWidth.toFloat())
                layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.CENTER
                )
            }.also {
                // The rounded PaintDrawable is the visible background; the ImageView is inserted
                // at index 0 of the container.
                ImageView(context).also { imageView ->
                    imageView.background = PaintDrawable(backgroundOption.backgroundColor).also { paintDrawable ->
                        paintDrawable.setCornerRadius(dpToPixels(imageView, backgroundOption.backgroundRadius))
                        paintDrawable.alpha = (255 * backgroundOption.backgroundAlpha).roundToInt()
                    }
                    imageView.layoutParams = backgroundLayoutParams
                }.run {
                    it.addView(this, 0)
                }
            }).also {
            // Removing first avoids adding a view that already has a parent; index 0 puts the
            // background under the media view.
            removeView(it)
            addView(it, 0)
        }
    }

    /**
     * Centers each non-GONE child and ignores gravity and margins. With a width of 300 and a child
     * 200 wide, the child spans 50 to 250. A child wider than this view gets a negative left edge.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
                    ?.run { takeIf { it.visibility != GONE } } ?: continue
            val childLeft = (right - left - child.measuredWidth) / 2
            val childTop: Int = (bottom - top - child.measuredHeight) / 2
            val childRight = childLeft + child.measuredWidth
            val childBottom = childTop + child.measuredHeight
            child.layout(childLeft, childTop, childRight, childBottom)
        }
    }

    /**
     * The media view is measured first because the size of this view, the overlay and the
     * background all derive from it.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(mediaView, widthMeasureSpec, heightMeasureSpec)
        val (mediaViewWidth, mediaViewHeight) = mediaView.run {
            measuredWidth to measuredHeight
        }
        val width = resolveSize(suggestedMinimumWidth.coerceAtLeast(mediaViewWidth), widthMeasureSpec)
        val height = resolveSize(mediaViewHeight, heightMeasureSpec)
        // Each GfpAdMuteView's adChoicesContainer is resized to the media view's size and
        // centered, so it covers the media exactly. The cast requires FrameLayout.LayoutParams.
        for (i in 0 until additionalContainer.childCount) {
            val view = additionalContainer.getChildAt(i)
            if (view is GfpAdMuteView) {
                view.adChoicesContainer.let {
                    it.layoutParams.run {
                        this as FrameLayout.LayoutParams
                        this.width = mediaViewWidth
                        this.height = mediaViewHeight
                        this.gravity = Gravity.CENTER
                        it.layoutParams = this
                    }
                }
            }
        }
        ViewMeasurer.measureExactly(additionalContainer, width, height)
        backgroundContainer?.run {
            // maxWidth caps the width only when it is in 1 until width. For example, 320 with
            // width 400 gives 320, while 0 or 500 gives 400. onLayout then centers the narrower
            // background.
            ViewMeasurer.measureExactly(this, when (maxWidth) {
                in 1 until width -> maxWidth
                else -> width
            }, height)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Re-adding in this order keeps the background at the bottom and the overlay on top.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        backgroundContainer?.let {
            addView(it)
        }
        addView(mediaView)
        addView(additionalContainer)
    }

    override fun removeView(view: View?) {
        if (additionalContainer !== view && mediaView !== view) {
            super.removeView(view)
        }
    }

    /**
     * The previous api untracks this view before the new one tracks it, and the new api is stored
     * only after trackView returns.
     */
    fun setNativeSimpleAd(nativeSimpleAd: MediatedAd) {
        Preconditions.checkNotNull(nativeSimpleAd.api, "NativeSimpleApi is null.")
        api?.run {
            untrackView(this@GfpNativeSimpleAdView)
        }
        nativeSimpleAd.api.run {
            mediaView.contentDescription = mediaAltText
            trackView(this@GfpNativeSimpleAdView)
            this@GfpNativeSimpleAdView.api = this
        }
    }

    /**
     * Sets the image view's alpha (0 to 1), not the drawable's alpha. Returns true whenever a
     * container exists, even an empty one.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateBackgroundAlpha(alpha: Float): Boolean {
        return backgroundContainer?.run {
            if (childCount > 0) {
                getChildAt(0)?.run {
                    this.alpha = alpha
                    this.invalidate()
                }
            }
            true
        } ?: false
    }

    /**
     * Values are pixels, not dp, and a negative argument keeps the current margin, so (-1, 8, -1,
     * 8) changes only top and bottom. The params are updated even while the child is in layout;
     * only the reassignment is skipped then.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateBackgroundMargins(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return backgroundLayoutParams?.takeIf {
            (backgroundContainer?.childCount ?: 0) > 0
        }?.let { params ->
            params.setMargins(if (left >= 0) left else params.leftMargin,
                    if (top >= 0) top else params.topMargin,
                    if (right >= 0) right else params.rightMargin,
                    if (bottom >= 0) bottom else params.bottomMargin)
            backgroundContainer?.getChildAt(0)?.takeIf { !it.isInLayout }?.also {
                it.layoutParams = params
            }
            true
        } ?: false
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * Holds maxWidth, which the outer onMeasure uses to narrow the background.
     */
    class BackgroundContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : FrameLayout(context, attrs, defStyle) {
        /**
         * In pixels; 0 means no cap.
         */
        @IntRange(from = 0L)
        internal var maxWidth = 0

        override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
            DetectTouchUtils.viewOnTouch("com.naver", this, me)
            return super.dispatchTouchEvent(me)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Never taken; measurement always falls through to the default.
            if (1 == 0) {
                setMeasuredDimension(0, 0)
                return
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
