// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the base of the native-ad image views, with the sizes they measure by.
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

abstract class BaseNdaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /** Size of the loaded image in pixels; 0 until an image is set. */
    var originalWidth: Int = 0
    var originalHeight: Int = 0

    /** Size the ad asks the image to be shown at; 0 when it asks for none. */
    var requiredWidth: Int = 0
    var requiredHeight: Int = 0
}
