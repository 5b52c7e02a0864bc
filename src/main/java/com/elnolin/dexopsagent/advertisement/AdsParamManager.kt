/*
 * Builds AdsParam objects from app and OS details read once at construction, plus an advertising
 * ID fetched on each request. The caller gives numeric channel, section and slot values. The
 * finished params come back through a callback, not a return value, because the ID arrives through
 * advertisingInfo's callback.
 */
package com.elnolin.dexopsagent.advertisement

import android.app.Application
import com.elnolin.dexopsagent.common.information.AdvertisementID
import com.elnolin.dexopsagent.common.information.ApplicationInfo
import com.elnolin.dexopsagent.common.information.DeviceInfo

class AdsParamManager(application: Application) {
    private val advertisementID: AdvertisementID = AdvertisementID(application)
    private val appId: String
    private val appNm: String
    private val os: String
    private val osV: String
    private val device: String

    /**
     * These values are captured once and reused by every makeAdsParam call, so later changes are
     * not picked up.
     */
    init {
        val applicationInfo = ApplicationInfo(application)
        appId = applicationInfo.appPackageName
        appNm = applicationInfo.appDisplayName

        val deviceInfo = DeviceInfo(application)
        os = deviceInfo.osName
        osV = deviceInfo.osVersion
        device = "Android"
    }

    /**
     * The integer IDs become decimal strings, so slot 7 becomes "7". sdkV, appAdIdType and
     * apiVersion are fixed constants.
     */
    fun makeAdsParam(channel: Int, section: Int, slot: Int, completion: (AdsParam) -> Unit) {
        advertisementID.advertisingInfo { advertisingInfo ->
            val params = AdsParam(
                channel = channel.toString(),
                section = section.toString(),
                slot = slot.toString(),
                sdkV = "2.1.2",
                appAdId = advertisingInfo.adId,
                appAdIdType = "ADID",
                appId = appId,
                appNm = appNm,
                device = device,
                os = os,
                osV = osV,
                idfv = advertisingInfo.idfv,
                apiVersion = "2"
            )
            // Runs only inside the advertisingInfo callback, on whatever thread that callback
            // uses.
            completion(params)
        }
    }
}
