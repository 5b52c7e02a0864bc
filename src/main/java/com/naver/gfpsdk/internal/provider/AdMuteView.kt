package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import ad.view.AdChoiceIcon
import ads.mediation2.AdMuteViewListener
import ads.mediation2.ThemeMode
import com.naver.gfpsdk.GfpAdChoicesView

/**
 * The view that hosts the ad mute and privacy controls of a native ad. Its listener receives the
 * mute, privacy and focus events; a null listener drops them.
 */
internal open class AdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var listener: AdMuteViewListener? = null

    var options: AdMuteOptions? = null
        private set

    /**
     * Keeps the options and shows their AdChoices icon as this view's only child.
     */
    fun applyOptions(options: AdMuteOptions) {
        this.options = options
        removeAllViews()
        addView(ImageView(context).apply { setImageResource(options.options.iconResId) })
    }

    /** What the mute view shows: the AdChoices icon, the theme and where it is placed. */
    sealed class AdMuteOptions(val options: AdChoiceIcon, val theme: ThemeMode) {
        class NativeAd2(options: AdChoiceIcon, theme: ThemeMode, val adChoicesView: GfpAdChoicesView) :
            AdMuteOptions(options, theme)

        class NativeSimpleAd(options: AdChoiceIcon, theme: ThemeMode, val placement: Int) :
            AdMuteOptions(options, theme)
    }
}
