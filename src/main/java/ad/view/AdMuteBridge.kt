package ad.view

import com.naver.gfpsdk.provider.internal.banner.JavascriptBridge as AdWebViewBridge

internal class AdMuteBridge : AdWebViewBridge() {

    override val prefix = "gladAdMute"

    /**
     * The injected scripts call getAdMuteController(), so the page must define it before this
     * runs; each listener maps one event to one URL.
     */
    fun injectMuteListeners() {
        injectJavascriptIfAttached(
            "getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {\n" +
                "    window.location = 'gladAdMute://adMuteCompleted';" +
                "});"
        )
        injectJavascriptIfAttached(
            "getAdMuteController().addEventListener('TOUCH_STARTED', () => {\n" +
                "    window.location = 'gladAdMute://touchStarted';" +
                "});"
        )
        injectJavascriptIfAttached(
            "getAdMuteController().addEventListener('TOUCH_ENDED', () => {\n" +
                "    window.location = 'gladAdMute://touchEnded';" +
                "});"
        )
    }

    fun setTheme(theme: String) {
        // Escape the value so it cannot break out of the JavaScript string literal
        val escapedTheme = theme.replace("\\", "\\\\").replace("'", "\\'")
        injectJavascriptIfAttached("setAdTheme('$escapedTheme');")
    }
}
