// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: an image span centred on the text line (a name the in-tree copy lacks).
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

internal class CenteredImageSpan(context: Context, drawableRes: Int) : ImageSpan(context, drawableRes) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val image = drawable
        canvas.save()
        // The image's middle goes on the middle of the line box.
        val translateY = top + (bottom - top - image.bounds.height()) / 2f
        canvas.translate(x, translateY)
        image.draw(canvas)
        canvas.restore()
    }
}
