/*
 * Callback contract through which ad views report showing, display errors, hiding and clicks.
 */
package com.elnolin.dexopsagent.advertisement

interface ElnoLinAdsStatusListener {
    fun onStateChange(stateChange: StateChange)

    enum class StateChange {
        SHOW,
        SHOW_ERROR,
        HIDE,
        ADS_CLICK,
        INFO_CLICK
    }
}
