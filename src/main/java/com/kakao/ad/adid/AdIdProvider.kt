/*
 * Gets the advertising id and limit-ad-tracking flag through Play services and keeps them in Prefs
 * along with the fetch time. Within five minutes of the last fetch, the stored values are returned
 * directly. Otherwise one background task fetches and stores them, and a second waits on a latch
 * for up to five seconds before reading Prefs and calling back on the main thread.
 */
package com.kakao.ad.adid

import android.content.Context
import android.os.RemoteException
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.kakao.ad.app.MainThread2
import com.kakao.ad.app.Prefs
import com.kakao.ad.log.Logger2
import com.kakao.ad.report.ErrorReporter
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object AdIdProvider {
    fun requestAdId(context: Context, callback: (String?, Boolean) -> Unit) {
        val now = System.currentTimeMillis()
        val cachedTime = readCachedTime()
        val diffFromNow = now - cachedTime

        // cachedTime 과 now 사이의 차이가 0 이상이면서 결과적으로 5분 이내일 경우에는 AdId 를 요청하지 않고 local 에서 읽는다
        val adId: String?
        val rdtTracking: Boolean
        // A negative difference, as when the clock has moved back, falls through to a fresh fetch.
        // This path calls back on the caller's thread.
        if (diffFromNow in 0L..300000L) {
            adId = readAdId()
            rdtTracking = readAdTrackingLimited()
            callback(adId, rdtTracking)
            return
        }

        val success = CountDownLatch(1)

        MainThread2.executeInBackground {
            var idInfo: AdvertisingIdClient.Info? = null

            try {
                idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: ClassNotFoundException) {
                Logger2.logVerbose("Failed to get advertising id: Could not find Google Play services API class.")
            } catch (throwable: Throwable) {
                if (isPlayServicesUnavailable(throwable)) {
                    Logger2.logVerbose("Failed to get advertising id: Google Play services is not available.")
                } else {
                    Logger2.logVerbose("Failed to get advertising id: $throwable")

                    if (!isRetryableError(throwable)) {
                        ErrorReporter.getInstance().report(RuntimeException("Failed to get advertising id", throwable))
                    }
                }
            }

            val finalIdInfo = idInfo

            MainThread2.runOnMainThread {
                // The time is stored even when the fetch failed, so a failure also skips fetching
                // for the next five minutes and serves the earlier stored values.
                saveCachedTime(System.currentTimeMillis())

                finalIdInfo?.let { info ->
                    saveAdId(info.id)
                    saveAdTrackingLimited(info.isLimitAdTrackingEnabled)
                }

                success.countDown()
            }
        }

        MainThread2.executeInBackground {
            // The result of await is ignored: on timeout the callback gets whatever Prefs hold,
            // which on first use are the read defaults, null and true.
            success.await(5, TimeUnit.SECONDS)

            MainThread2.runOnMainThread {
                val adId = readAdId()
                val rdtTracking = readAdTrackingLimited()

                callback(adId, rdtTracking)
            }
        }
    }

    private fun readAdId(): String? =
        Prefs.getString("kakao_ad_tracker_adid", null)

    private fun readAdTrackingLimited(): Boolean =
        Prefs.getBoolean("kakao_ad_tracker_limited", true)

    private fun readCachedTime(): Long =
        Prefs.getLong("kakao_ad_tracker_cached_time", 0L)

    private fun saveAdId(data: String?) {
        Prefs.putString("kakao_ad_tracker_adid", data)
    }

    private fun saveAdTrackingLimited(data: Boolean) {
        Prefs.putBoolean("kakao_ad_tracker_limited", data)
    }

    private fun saveCachedTime(time: Long) {
        Prefs.putLong("kakao_ad_tracker_cached_time", time)
    }

    private fun isPlayServicesUnavailable(throwable: Throwable): Boolean = try {
        // Referencing the class throws when it is absent from the classpath, and the catch turns
        // that into false.
        GooglePlayServicesNotAvailableException::class.java // will throw if not available
        throwable is GooglePlayServicesNotAvailableException
    } catch (classNotFoundOrOtherError: Throwable) {
        false
    }

    /**
     * Errors of these types are only logged, not sent to ErrorReporter.
     */
    private fun isRetryableError(throwable: Throwable): Boolean =
        throwable is IOException || throwable is RemoteException || throwable is TimeoutException
}
