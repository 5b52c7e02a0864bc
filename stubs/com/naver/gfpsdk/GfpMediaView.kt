// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the view a native ad's main image or video goes in (a name the in-tree copy lacks).
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class GfpMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val innerMediaViews = HashMap<String, View>()

    /** The media container a renderer stored under this key, or null. */
    fun getInnerMediaView(key: String): View? = innerMediaViews[key]

    fun setInnerMediaView(key: String, view: View) {
        innerMediaViews[key] = view
    }
}
