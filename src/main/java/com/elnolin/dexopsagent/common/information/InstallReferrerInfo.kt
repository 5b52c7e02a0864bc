/*
 * Fetches install-referrer details from the Google Play Install Referrer service and hands them to
 * a caller-supplied callback. getInstallReferrer starts a connection on a new client, and the
 * setup callback either maps the returned ReferrerDetails into an InstallReferrerInfoVO or passes
 * null, then ends the connection. Timestamps are converted from seconds to milliseconds before
 * they reach the caller.
 */
package com.elnolin.dexopsagent.common.information

import android.app.Application
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.elnolin.dexopsagent.common.logger.Log

/**
 * A fresh referrer client is built for each getInstallReferrer call, as an ended client cannot reconnect.
 */
class InstallReferrerInfo(private val application: Application) {
    private val referrerClient = InstallReferrerClient.newBuilder(application).build()

    data class InstallReferrerInfoVO(
            val referrerUrl: String,
            val referrerClickTime: Long,
            val appInstallTime: Long,
            val instantExperienceLaunched: Boolean
    )

    /**
     * Returns at once; completion runs later from a listener callback, with a value only for an OK
     * response and null for every other response code or a disconnect.
     */
    fun getInstallReferrer(completion: (InstallReferrerInfoVO?) -> Unit) {
        val referrerClient = InstallReferrerClient.newBuilder(application).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl: String = response.installReferrer
                        // The service reports seconds, so multiplying by 1000 gives epoch
                        // milliseconds, e.g. 12 seconds becomes 12000.
                        val referrerClickTime: Long = response.referrerClickTimestampSeconds.times(1000)
                        val appInstallTime: Long = response.installBeginTimestampSeconds.times(1000)
                        val instantExperienceLaunched: Boolean = response.googlePlayInstantParam
                        completion.invoke(InstallReferrerInfoVO(referrerUrl, referrerClickTime, appInstallTime, instantExperienceLaunched))
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log().info(TAG, "API not available on the current Play Store app")
                        completion.invoke(null)
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log().info(TAG, "Connection couldn't be established")
                        completion.invoke(null)
                    }
                    else -> {
                        Log().info(TAG, "unknown issues")
                        completion.invoke(null)
                    }
                }
                // Runs after whichever branch fired, so the connection is closed once completion
                // has been called, whatever the response code.
                referrerClient.endConnection()
            }

            // A disconnect is reported to the caller as null, like a failed setup, and the client
            // is ended rather than reconnected.
            override fun onInstallReferrerServiceDisconnected() {
                Log().info(TAG, "onInstallReferrerServiceDisconnected")
                completion.invoke(null)
                referrerClient.endConnection()
            }
        })
    }

    companion object {
        private const val TAG = "InstallReferrerInfo"
    }
}
