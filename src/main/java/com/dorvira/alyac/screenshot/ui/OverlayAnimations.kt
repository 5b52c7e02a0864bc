package com.dorvira.alyac.screenshot.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import app.capture2.AnimatorEndCallback

private const val OVERLAY_ANIMATION_MS = 200L

private fun View.moveWindow(viewParams: WindowManager.LayoutParams, windowManager: WindowManager) {
    if (isAttachedToWindow) {
        windowManager.updateViewLayout(this, viewParams)
    }
}

/**
 * Slides the overlay window vertically from start to end (by default below the screen), then runs
 * endAction unless the slide was cancelled.
 */
fun View.animateY(
    start: Int,
    end: Int = resources.displayMetrics.heightPixels,
    viewParams: WindowManager.LayoutParams,
    windowManager: WindowManager,
    endAction: (() -> Unit)? = null
) {
    ValueAnimator.ofInt(start, end).apply {
        duration = OVERLAY_ANIMATION_MS
        addUpdateListener {
            viewParams.y = it.animatedValue as Int
            moveWindow(viewParams, windowManager)
        }
        addListener(AnimatorEndCallback(endAction))
        start()
    }
}

/**
 * Docks the overlay window at the screen edge nearest to where it was dropped.
 */
fun View.animateTranslateX(
    destinationX: Int,
    viewParams: WindowManager.LayoutParams,
    windowManager: WindowManager
) {
    val screenWidth = resources.displayMetrics.widthPixels
    val end = if (destinationX < screenWidth / 2) 0 else screenWidth - width
    ValueAnimator.ofInt(viewParams.x, end).apply {
        duration = OVERLAY_ANIMATION_MS
        addUpdateListener {
            viewParams.x = it.animatedValue as Int
            moveWindow(viewParams, windowManager)
        }
        start()
    }
}

/**
 * Brings a dropped overlay back to its resting size and opacity.
 */
fun View.animateScaleDownWithAlpha(
    destinationX: Int,
    viewParams: WindowManager.LayoutParams,
    windowManager: WindowManager
) {
    animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(OVERLAY_ANIMATION_MS).start()
    moveWindow(viewParams, windowManager)
}
