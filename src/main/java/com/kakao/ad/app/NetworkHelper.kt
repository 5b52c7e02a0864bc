/*
 * Reads connectivity and telephony state through system services obtained from AppContext.context,
 * after checking the needed permission, and returns null or false when the permission is missing,
 * the network is down or the lookup throws. A lazily created ConnectivityMonitor gives subscribers
 * change notifications.
 */
package com.kakao.ad.app

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.telephony.TelephonyManager
import com.kakao.ad.adid.ConnectivityMonitor
import com.kakao.ad.adid.Releasable

object NetworkHelper {

    /**
     * Returns true only for a connected Wi-Fi network; connected mobile data gives false, as does
     * missing info.
     */
    val isWifiConnected: Boolean
        get() = activeNetworkInfo?.let {
            it.isConnected
                .takeIf { connected -> connected }?.let { _ ->
                    it.type == ConnectivityManager.TYPE_WIFI
                }
        } ?: false

    val hasPhoneStatePermission
        get() = AppContext.hasPermission(Manifest.permission.READ_PHONE_STATE)

    private val reporterLazy: ConnectivityMonitor by lazy { ConnectivityMonitor() }

    /**
     * Checked once and cached for the rest of the process, so a permission granted later is not
     * picked up.
     */
    val hasNetworkStatePermission: Boolean
        by lazy {
            AppContext.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)
        }

    /**
     * Gives a ConnectivityManager type constant only while connected; null when disconnected or
     * unpermitted.
     */
    val networkType: Int?
        get() = activeNetworkInfo.let { info ->
            if (info != null && info.isConnected) {
                info.type
            } else {
                null
            }
        }

    /**
     * Null without READ_PHONE_STATE or if the TelephonyManager call throws.
     */
    val networkOperator: String?
        get() = if (hasPhoneStatePermission) try {
            (AppContext.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
        } catch (e: Exception) {
            null
        } else null

    val reporter: ConnectivityMonitor
        get() = reporterLazy

    val activeNetworkInfo: NetworkInfo?
        get() = if (hasNetworkStatePermission) try {
            (AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        } catch (e: Exception) {
            null
        }
        else null

    fun subscribe(onNext: (ConnectivityMonitor.Subscription, Boolean) -> Unit): Releasable = reporter.subscribe(onNext)
}
