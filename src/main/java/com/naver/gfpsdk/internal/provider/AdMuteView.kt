package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.mediation2.AdEventListener3

/**
 * The view that hosts the ad mute and privacy controls of a native ad. Its listener receives the
 * mute, privacy and focus events; a null listener drops them.
 */
internal open class AdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: AdEventListener3? = null
}
