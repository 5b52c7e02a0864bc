package app.prefs

import app.prefs.base.PrefBase
import app.util4.WifiUtils

object ConnectionSettings: PrefBase() {

    private const val KEY = "k"

    override val name get() = KEY

    private val connectFavoriteOnlyDelegate = booleanDelegator(false)
    var connectFavoriteOnly: Boolean by connectFavoriteOnlyDelegate

    private val notifyConnectionDelegate = booleanDelegator(true)
    var notifyConnection: Boolean by notifyConnectionDelegate


    /**
     * Default comes from NetworkSettings when this object initializes: the high flag wins over
     * normal, otherwise LOW.
     */
    private val notifyConnectionSecurityLevelDelegate = intDelegator(
        if (NetworkSettings.p_networkHigh) WifiUtils.WifiSecurityLevel.HIGH.value
        else if (NetworkSettings.p_networkNormal) WifiUtils.WifiSecurityLevel.MID.value
        else WifiUtils.WifiSecurityLevel.LOW.value
    )
    var notifyConnectionSecurityLevel: Int by notifyConnectionSecurityLevelDelegate
}
