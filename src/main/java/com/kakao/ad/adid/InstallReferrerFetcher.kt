/*
 * Reads the install referrer through an InstallReferrerClient and passes it to a callback. Each
 * fetchInstallReferrer call builds a new client on the application context. The client connects,
 * reads the referrer in the setup callback and then ends the connection.
 */
package com.kakao.ad.adid

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.kakao.ad.app.AppContext
import com.kakao.ad.log.Logger2
import com.kakao.ad.report.ErrorReporter

class InstallReferrerFetcher {
    private val client: InstallReferrerClient

    private constructor(context: Context) {
        client = InstallReferrerClient.newBuilder(context.applicationContext).build()
    }

    /**
     * callback runs only on OK with a ready client, receiving the referrer string, or on
     * FEATURE_NOT_SUPPORTED, receiving null. Every other outcome, including an exception while
     * reading, leaves it uncalled.
     */
    private fun fetch(callback: (String?) -> Unit) {
        Logger2.logError("Connect install referrer service.")
        client.startConnection(object : InstallReferrerStateListener {
            // Disconnection only logs; no reconnect is attempted and callback is not called from
            // here.
            override fun onInstallReferrerServiceDisconnected() {
                Logger2.logInfo("Install referrer service is disconnected.")
            }

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                Logger2.logError("Install referrer service connection setup is finished. responseCode = $responseCode")
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Logger2.logWarning("Install referrer service is connected.")
                        // 설치 경로 추출
                        try {
                            if (client.isReady) {
                                val referrer = client.installReferrer.installReferrer
                                Logger2.logWarning("Install referrer = $referrer")
                                callback(referrer)
                            }
                        } catch (e: Exception) {
                            ErrorReporter.getInstance().report(RuntimeException("Failed to get install referrer.", e))
                        }
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Logger2.logInfo("Install referrer service is unavailable.")
                    }

                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger2.logInfo("Install referrer API is not supported.")
                        callback(null)
                    }

                    else -> {
                        Logger2.logInfo("Failed to connect install referrer service.")
                    }
                }

                // The connection is ended after every response code, and any error from
                // endConnection is ignored.
                Logger2.logError("Disconnect install referrer service.")
                try {
                    client.endConnection()
                } catch (ignored: Exception) {
                }
            }
        })
    }

    companion object {
        fun fetchInstallReferrer(callback: (String?) -> Unit) {
            // A fresh fetcher is made per call, so each call opens its own connection.
            InstallReferrerFetcher(AppContext.context).fetch(callback)
        }
    }
}
