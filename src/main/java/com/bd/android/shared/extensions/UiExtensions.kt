/*
 * View helpers. onClick wraps an action in a listener that ignores clicks coming too soon after
 * the last accepted one, and toBitmap returns a Drawable's bitmap or draws the Drawable into a new
 * one.
 */
package com.bd.android.shared.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View

object UiExtensions {

    /**
     * Replaces any earlier click listener on the view, and each call creates a new listener with
     * its own timer.
     */
    fun View.onClick(debounceDuration: Long = 300, action: (View) -> Unit) {
        setOnClickListener(DebouncedClickListener(debounceDuration, action))
    }

    private class DebouncedClickListener(
        private val debounceDuration: Long,
        private val clickAction: (View) -> Unit
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click through once elapsedRealtime has passed
         * debounceDuration.
         */
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // Only accepted clicks move lastClickTime. With 300 ms, clicks at 1000, 1200 and 1300
            // run the action at 1000 and 1300.
            if (currentTime - lastClickTime >= debounceDuration) {
                lastClickTime = currentTime
                clickAction(v)
            }
        }
    }

    fun Drawable.toBitmap(): Bitmap {
        // Returns the drawable's own bitmap instead of drawing a new one.
        if (this is BitmapDrawable) {
            return bitmap
        }

        // A drawable with no intrinsic size reports -1, and createBitmap rejects that with an
        // IllegalArgumentException.
        val bitmap =
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        // This also changes the drawable's own bounds to the full canvas size.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)

        return bitmap
    }
}
