/*
 * Chooses a splash image to show now from a JSON array in remote config. getParseData keeps
 * entries that have an image URL and whose start/end window contains the current time, then
 * returns one of them at random. isFirebaseData turns that into a yes/no answer, logging and
 * swallowing any exception.
 */
package app.home.recommended

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import app.util4.DateUtils2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class SplashImages(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("img_url")
    val imageUrl: String = ""
) {
    companion object {
        fun getParseData(): SplashImages? {
            val jsonString = RemoteConfigManager.splashImages
            if (jsonString.isNotEmpty()) {
                try {
                    val time = System.currentTimeMillis()
                    val list = ArrayList<SplashImages>()
                    // orEmpty turns a null parse result into an empty array, and entries with an
                    // empty image URL are skipped before any date parsing.
                    Gson().fromJson(jsonString,
                        Array<SplashImages>::class.java).orEmpty().forEach { item ->
                        if (item.imageUrl.isNotEmpty()) {
                            val start =
                                DateUtils2.formatterTimeToTime(item.startDate,
                                    "yyyy-MM-dd HH:mm:ss")
                            val end =
                                DateUtils2.formatterTimeToTime(item.endDate,
                                    "yyyy-MM-dd HH:mm:ss")
                            // An end time of 0 means the image has no end date
                            if ((time in start..end) || (time >= start && end == 0L)) {
                                list.add(item)
                            }
                        }
                    }
                    // All matching entries are collected and one is picked at random, so repeated
                    // calls can return different images; the result is null when none match.
                    return list.randomOrNull()
                } catch (e: JsonSyntaxException) {
                    Logger2.exception(e)
                }
            }
            return null
        }

        /**
         * This calls getParseData, so it parses and picks at random again, and only whether the
         * result is null is used.
         */
        fun isFirebaseData(): Boolean {
            return try {
                getParseData() != null
            } catch (e: Exception) {
                Logger2.exception(e)
                false
            }
        }
    }
}
