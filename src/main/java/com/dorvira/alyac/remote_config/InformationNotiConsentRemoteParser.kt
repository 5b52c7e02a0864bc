package com.dorvira.alyac.remote_config

import app.core2.AppConfig
import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * Reads the information-notice consent event settings from Remote Config
 * (AppConfig.informationNotiConsent, a JSON object). An empty or malformed value gives null.
 */
object InformationNotiConsentRemoteParser {

    class InformationNotiConsentData {
        @SerializedName("event_card_due_day_count")
        private val eventCardDueDayCount: Long? = null

        /** Days left until the consent event ends; null when the value doesn't say. */
        fun getEventCardDueDayCount(): Long? = eventCardDueDayCount
    }

    @JvmStatic
    fun getData(): InformationNotiConsentData? {
        val jsonString = AppConfig.informationNotiConsent
        if (jsonString.isEmpty()) return null
        return try {
            Gson().fromJson(jsonString, InformationNotiConsentData::class.java)
        } catch (e: JsonSyntaxException) {
            Logger2.exception(e)
            null
        }
    }
}
