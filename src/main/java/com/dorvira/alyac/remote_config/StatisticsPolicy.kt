/*
 * Holds statistics and event-log switches plus ignored event names, mapped from a JSON policy
 * string by Gson through snake_case keys. parsePolicy turns that string into an instance, or null
 * when it cannot.
 */
package com.dorvira.alyac.remote_config

import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class StatisticsPolicy(
    @SerializedName("statistics_enable")
    val statisticsEnable: Boolean,
    @SerializedName("app_statistics_enable")
    val appStatisticsEnable: Boolean,
    @SerializedName("url_statistics_enable")
    val urlStatisticsEnable: Boolean,
    @SerializedName("event_log_enable")
    val eventLogEnable: Boolean,
    @SerializedName("ignore_event_names")
    val ignoreEventNames: List<String>
) {
    companion object {
        @JvmStatic
        fun parsePolicy(jsonString: String): StatisticsPolicy? {
            var policy: StatisticsPolicy? = null
            // An empty string skips parsing and returns null.
            if (0 < jsonString.length) {
                try {
                    policy = Gson().fromJson(jsonString, StatisticsPolicy::class.java)
                } catch (e: JsonSyntaxException) {
                    Logger2.exception(e)
                }
            }
            return policy
        }
    }
}
