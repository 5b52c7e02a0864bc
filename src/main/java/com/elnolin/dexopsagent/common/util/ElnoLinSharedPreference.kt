/*
 * Keeps agent state in the private "ElnoLinAgent" SharedPreferences: a first-visit timestamp and
 * "don't show today" markers keyed by channel, section and slot. A first launch is defined by the
 * first-visit key being absent, and firstVisitTime writes that key, so isFirstLaunch stays true
 * until firstVisitTime has run once. Markers hold the local date as yyyyMMdd, and isCheckShowToday
 * compares that with today's date, so a marker stops matching once the local date changes.
 */
package com.elnolin.dexopsagent.common.util

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.elnolin.dexopsagent.common.logger.Log
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class ElnoLinSharedPreference(application: Application) {
    private val sharedPreference: SharedPreferences = application.getSharedPreferences("ElnoLinAgent", Context.MODE_PRIVATE)

    /**
     * Formats epoch milliseconds in the device's default time zone, using java.time on API 26 and
     * above and SimpleDateFormat below it.
     */
    private fun getDate(time: Long, format: String = "yyyyMMdd"): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //sdk 26 이상
            val instant = Instant.ofEpochMilli(time)
            val zoneId = ZoneId.systemDefault()
            LocalDateTime.ofInstant(instant, zoneId).let {
                DateTimeFormatter.ofPattern(format).format(it)
            }
        } else {
            //sdk 26 미만
            val date = Date(time)
            SimpleDateFormat(format, Locale("ko", "KR")).format(date)
        }
    }

    fun isFirstLaunch(): Boolean {
        val isFirst = !sharedPreference.contains("ElnoLinAgentFirstVisitTime")
        Log().debug(TAG, "isFirstLaunch = [ $isFirst ]")
        return isFirst
    }

    fun firstVisitTime(): String {
        val firstVisitTime = if (isFirstLaunch()) {
            // apply() updates the in-memory preferences immediately, so later isFirstLaunch calls
            // return false even before the disk write finishes.
            System.currentTimeMillis().toString().apply {
                sharedPreference.edit().putString("ElnoLinAgentFirstVisitTime", this).apply()
            }
        } else {
            sharedPreference.getString("ElnoLinAgentFirstVisitTime", "") ?: ""
        }
        Log().debug(TAG, "firstVisitTime = [ $firstVisitTime ]")
        return firstVisitTime

    }

    fun isCheckShowToday(channel: String, section: String, slot: String): Boolean {
        // Any blank part means no marker is checked and the slot counts as not hidden.
        if (channel.isBlank() || section.isBlank() || slot.isBlank()) return false

        // For example, channel "main", section "top" and slot "1" give the key
        // "ElnoLinAgentNoShow_main_top_1".
        val key = "ElnoLinAgentNoShow_${channel}_${section}_${slot}"

        // A missing key yields "", which never equals a formatted date, so the result is false.
        return (sharedPreference.getString(key, "") ?: return false).let {
            val today = getDate(System.currentTimeMillis())
            Log().debug(TAG, "isCheckShowToday old = [ $it ] today = [ $today ]")
            // Only a date saved on the same local day matches, so a marker saved on an earlier day
            // gives false.
            it == today
        }
    }

    fun saveNoShowToday(channel: String, section: String, slot: String) {
        if (channel.isBlank() || section.isBlank() || slot.isBlank()) return

        val key = "ElnoLinAgentNoShow_${channel}_${section}_${slot}"

        // Overwrites any earlier date under this key, so saving twice on the same day has no
        // further effect.
        sharedPreference.edit().putString(key, getDate(System.currentTimeMillis())).apply()
    }

    companion object {
        private const val TAG = "ElnoLinSharedPreference"
    }
}
