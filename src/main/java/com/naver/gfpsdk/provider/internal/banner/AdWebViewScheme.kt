package com.naver.gfpsdk.provider.internal.banner

/**
 * The custom scheme of url delivered from {@link AdWebView} and handled<br/>
 * refer to the MRAID.js.
 */
internal enum class AdWebViewScheme(val key: String) {

    MRAID("mraid"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    NOT_SUPPORTED("");

    companion object {
        @JvmStatic
        fun parse(key: String?): AdWebViewScheme = values().find {
            it.key.equals(key, ignoreCase = true)
        } ?: NOT_SUPPORTED
    }
}
