/*
 * A FrameLayout that holds at most one main image view, stretched to fill it.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var mainImageView: ImageView? = null
        set(value) {
            // Clears every child, including a previously set image, before adding the new one, so
            // assigning null leaves the view empty.
            removeAllViews()
            value?.apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(this)
            }
            field = value
        }
}
