/*
 * Answers connectivity questions about the application context's networks. type and isAvailable
 * branch on SDK level: up to Android N they use the older NetworkInfo APIs, and above it they
 * inspect the NetworkCapabilities of the active network. Both get the manager through
 * ConnectivityManagerUtil, while isNetworkTypeConnected fetches it directly, and isNotAvailable
 * simply negates isAvailable.
 */
package app.strings

import core.ApplicationHolder
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtil {
    /**
     * Scans every network, not only the active one, and returns true as soon as any connected
     * network has the given ConnectivityManager TYPE_ constant; false when none match.
     */
    @JvmStatic
    fun isNetworkTypeConnected(type: Int): Boolean {
        val manager =
            ApplicationHolder.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networks = manager.allNetworks
        for (network in networks) {
            val networkInfo = manager.getNetworkInfo(network)
            if (networkInfo != null && networkInfo.type == type && networkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    // wifi, cell, other
    val type: String
        get() {
            // Cellular is tested before Wi-Fi, so a device reporting both returns "cell".
            val isCell: Boolean = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                isNetworkTypeConnected(ConnectivityManager.TYPE_MOBILE)
            } else {
                val cm =
                    ConnectivityManagerUtil.getConnectivityManager(ApplicationHolder.applicationContext)
                val network = cm.activeNetwork
                val ncThis = cm.getNetworkCapabilities(network)
                ncThis != null && ncThis.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            }
            if (isCell) {
                return "cell"
            }
            val isWifi: Boolean = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                isNetworkTypeConnected(ConnectivityManager.TYPE_WIFI)
            } else {
                val cm =
                    ConnectivityManagerUtil.getConnectivityManager(ApplicationHolder.applicationContext)
                val network = cm.activeNetwork
                val ncThis = cm.getNetworkCapabilities(network)
                ncThis != null && ncThis.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            }
            // Anything neither cellular nor Wi-Fi, including no active network, yields "other".
            return if (isWifi) {
                "wifi"
            } else "other"
        }


    val isAvailable: Boolean
        get() {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                val cm =
                    ConnectivityManagerUtil.getConnectivityManager(ApplicationHolder.applicationContext)
                val activeNetwork = cm.activeNetworkInfo
                return activeNetwork != null && activeNetwork.isConnected
            } else {
                val cm =
                    ConnectivityManagerUtil.getConnectivityManager(ApplicationHolder.applicationContext)
                val network = cm.activeNetwork
                val ncThis = cm.getNetworkCapabilities(network)
                // True whenever the active network has a capabilities object; with no active
                // network the capabilities are null, giving false.
                return ncThis != null
            }
        }

    val isNotAvailable: Boolean
        get() = !isAvailable
}
