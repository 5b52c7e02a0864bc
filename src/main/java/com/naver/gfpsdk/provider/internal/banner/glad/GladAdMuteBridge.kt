package com.naver.gfpsdk.provider.internal.banner.glad

import com.naver.gfpsdk.provider.internal.banner.JavascriptBridge

class GladAdMuteBridge : JavascriptBridge() {
    override val prefix: String = "gladAdMute"

    /**
     * Each listener sets window.location, so the host sees the event as a navigation whose host
     * part is a GladAdMuteCommand key.
     */
    internal fun addEventListener() {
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

    internal fun setAdTheme(theme: String) {
        injectJavascriptIfAttached("setAdTheme('$theme');")
    }
}
