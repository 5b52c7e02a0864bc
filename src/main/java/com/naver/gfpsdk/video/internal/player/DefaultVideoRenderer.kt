/*
 * Builds the video surface on demand. initialize creates an AspectSurfaceHolder, adds its view
 * beneath other children and binds it to a new DefaultVideoRendererApi built from the VAST
 * request. Most later calls check isInitialized and leave the surface alone until initialize has
 * run.
 */
package com.naver.gfpsdk.video.internal.player

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.video.internal.vast.VastRequest
import player.DefaultVideoRendererApi

@Keep
class DefaultVideoRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : VideoRenderer(context, attrs, defStyleAttr) {

    lateinit var surfaceHolder: AspectSurfaceHolder

    @VisibleForTesting
    internal var isInitialized: Boolean = false

    override fun initialize(aspectRatio: Float, request: VastRequest) {
        // Repeat calls return early, so the surface and renderer API are created only once.
        if (this.isInitialized) return
        // NaN, zero or negative ratios become null and fall back to 16:9, so 0f gives about 1.778.
        val initialAspectRatio = if (aspectRatio.isNaN() || aspectRatio <= 0) null else aspectRatio
        val safeAspectRatio: Float = initialAspectRatio ?: (16f / 9f)

        surfaceHolder = AspectSurfaceHolder(context, safeAspectRatio)
        surfaceView = surfaceHolder.view
        // Index 0 places the surface below any other children, centered in this layout.
        addView(surfaceView, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        ))
        this.videoRendererApi = DefaultVideoRendererApi(context, request).apply {
            bindSurfaceHolder(surfaceHolder)
        }
        this.isInitialized = true
    }

    fun prepare() {
        this.surfaceHolder.prepare()

        // The safe cast skips rebinding when videoRendererApi holds some other implementation.
        if (isInitialized) {
            (videoRendererApi as? DefaultVideoRendererApi)?.bindSurfaceHolder(surfaceHolder)
        }
    }

    override fun release() {
        // Child views are removed before the base release, and the holder is released only if
        // initialize created it.
        removeAllViews()
        super.release()
        if (isInitialized) {
            this.surfaceHolder.release()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        if (isInitialized) {
            // Copies the alpha onto the surface view so it matches this layout.
            this.surfaceView?.alpha = alpha
        }
    }

    /**
     * Each edge defaults to 0f, and calls made before initialize are dropped.
     */
    fun setTargetSize(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
        if (isInitialized) {
            this.surfaceHolder.setTargetSize(left, top, right, bottom)
        }
    }

    fun setThumbnail(imageView: ImageView?) {
        if (isInitialized) {
            (videoRendererApi as? DefaultVideoRendererApi)?.setThumbnail(imageView)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (isInitialized) {
            this.surfaceView?.visibility = visibility
        }
    }
}
