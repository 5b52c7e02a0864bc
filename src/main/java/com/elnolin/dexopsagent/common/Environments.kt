/*
 * Holds the agent's shared constants in one companion object: identity strings built from
 * SDK_NAME, the ad API version, preference key names, a JavaScript interface name, and string keys
 * for edges, size and margins. The four mutable properties at the end start empty and can be
 * reassigned at runtime, so every reader in the process sees the same current values.
 */
package com.elnolin.dexopsagent.common

class Environments
{
    companion object
    {
        const val SDK_NAME: String = "ElnoLinAgent"
        // Derived from SDK_NAME, so it reads "co.kr.elnolin.ElnoLinAgent"; renaming SDK_NAME changes
        // this and every name built below.
        const val SDK_IDENTIFIRE: String = "co.kr.elnolin.$SDK_NAME"

        // Unlike the const entries, this is a plain val; @JvmField exposes it to Java as a static
        // field instead of a getter.
        @JvmField val SDK_VERSION: String = "2.1.2"

        const val ADS_API_VERSION: Int = 2

        // Each name embeds SDK_NAME, e.g. "ElnoLinAgentFirstLaunch".
        const val USER_DEFAULTS_1ST_LAUNCH: String = "${SDK_NAME}FirstLaunch"

        const val USER_DEFAULTS_1ST_VISIT_TIME: String = "${SDK_NAME}FirstVisitTime"

        const val USER_DEFAULTS_NO_SHOW_TODAY: String = "${SDK_NAME}NoShow"

        const val WEBVIEW_JAVASCRIPT_INTERFACE = "${SDK_NAME}Interface"

        const val BOTTOM = "bottom"
        const val TOP = "top"
        const val LEFT = "left"
        const val RIGHT = "right"

        const val WIDTH = "width"
        const val HEIGHT = "height"

        const val TOP_MARGIN = "topMargin"
        const val BOTTOM_MARGIN = "bottomMargin"
        const val LEFT_MARGIN = "leftMargin"
        const val RIGHT_MARGIN = "rightMargin"

        val isProduction = true

        // Empty until something assigns it; being in the companion object, one value is shared by
        // the whole process.
        var maId: String = ""

        var maKey: String = ""

        var analyticsHost: String = ""

        var campaignHost: String = ""
    }
}
