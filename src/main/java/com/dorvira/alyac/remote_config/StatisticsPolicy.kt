package com.dorvira.alyac.remote_config

import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import o80.c_2

data class StatisticsPolicy(
    @c_2("statistics_enable")
    val statisticsEnable: Boolean,
    @c_2("app_statistics_enable")
    val appStatisticsEnable: Boolean,
    @c_2("url_statistics_enable")
    val urlStatisticsEnable: Boolean,
    @c_2("event_log_enable")
    val eventLogEnable: Boolean,
    @c_2("ignore_event_names")
    val ignoreEventNames: List<String>
) {
    companion object {
        @JvmStatic
        fun parsePolicy(jsonString: String): StatisticsPolicy? {
            var policy: StatisticsPolicy? = null
            // Empty input skips parsing and returns null directly.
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
