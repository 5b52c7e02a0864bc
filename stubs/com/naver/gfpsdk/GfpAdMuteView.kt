// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the base of the ad-mute (hide this ad) overlay view.
package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class GfpAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the overlay reports: a mute reason chosen, or the privacy icon clicked. */
    interface Callback {
        fun onAdMuted(code: String)

        fun onPrivacyClicked()
    }

    /** Holds the AdChoices icon; created on first use and added on top of the overlay. */
    val adChoicesContainer: FrameLayout by lazy {
        FrameLayout(context).also {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
    }
}
