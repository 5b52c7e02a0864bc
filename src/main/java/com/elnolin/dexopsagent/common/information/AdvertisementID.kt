/*
 * Collects advertising identifiers asynchronously. advertisingInfo starts a fresh single-thread
 * executor, queries the Google Play services advertising ID on it, reads ANDROID_ID and hands one
 * AdvertisementInfo to the callback. Both the success and the failure path deliver a result, and
 * the callback runs on the executor's thread rather than on the caller's.
 */
package com.elnolin.dexopsagent.common.information

import android.app.Application
import android.provider.Settings
import com.elnolin.dexopsagent.common.logger.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Executors

class AdvertisementID(private val application: Application)
{
    data class AdvertisementInfo(
        val adId: String,
        val idfv: String,
        val oaId: String,
        val trackingAuthorizationStatus: String
    )

    companion object
    {
        private const val TAG = "AdvertisementID"
    }

    private fun getSSAID(): String
    {
        return Settings.Secure.getString(application.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Fallback ID, used when the lookup returns a null id and on the error path.
     */
    private val defaultAdId = "00000000-0000-0000-0000-000000000000"

    fun advertisingInfo(completion: (AdvertisementInfo) -> Unit)
    {
        val executor = Executors.newSingleThreadExecutor()

        // The advertising ID lookup blocks, so it runs off the caller's thread
        val runnable = Runnable {
            try
            {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application)
                Log().debug(TAG, "광고 ID = [ ${advertisingIdInfo.id} ] 광고 ID 제한 여부 = [ ${advertisingIdInfo.isLimitAdTrackingEnabled} ]")

                val adId = advertisingIdInfo.id ?: defaultAdId
                // Limit-ad-tracking on maps to "denied" and off to "authorized"; the catch path
                // reports "error" instead.
                val status = if (advertisingIdInfo.isLimitAdTrackingEnabled) "denied" else "authorized"
                val ssaid = getSSAID()
                // Dashes are stripped and "i_" is prepended, e.g. "ab-cd-ef" becomes "i_abcdef".
                val oaId = "i_" + adId.replace("-", "")

                completion(AdvertisementInfo(adId, ssaid, oaId, status))
            }
            catch (e: Exception)
            {
                Log().info(TAG, "advertisingInfo error = [ ${e.localizedMessage} ]")

                // On failure idfv is empty and both adId and oaId are derived from the fallback
                // ID.
                completion(
                    AdvertisementInfo(
                        defaultAdId,
                        "",
                        "i_" + defaultAdId.replace("-", ""),
                        "error"
                    )
                )
            }
        }

        executor.execute(runnable)

        // shutdown still lets the queued task run to completion, then the thread ends, so each
        // call creates and releases its own thread.
        executor.shutdown()
    }
}
