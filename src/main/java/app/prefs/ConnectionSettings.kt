/*
 * A PrefBase singleton holding connection preferences, where each var reads and writes through a
 * delegator created with its default. Favorite-only connecting defaults to off, connection
 * notifications default to on, and the security level defaults to an Int taken from
 * WifiUtils.SecurityLevel.
 */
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
     * Default comes from CommonPreferences when this object initializes: the high flag wins over
     * normal, otherwise LOW.
     */
    private val notifyConnectionSecurityLevelDelegate = intDelegator(
        if (CommonPreferences.p_networkHigh) WifiUtils.SecurityLevel.HIGH.value
        else if (CommonPreferences.p_networkNormal) WifiUtils.SecurityLevel.MID.value
        else WifiUtils.SecurityLevel.LOW.value
    )
    /**
     * Stores the SecurityLevel's Int value, not the enum itself, so callers compare against the
     * enum's value field.
     */
    var notifyConnectionSecurityLevel: Int by notifyConnectionSecurityLevelDelegate
}
