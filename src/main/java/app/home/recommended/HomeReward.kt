/*
 * Picks the home reward card to show now from a JSON array held in remote config: Gson parses it,
 * and the first entry whose start/end window contains the current time is returned. getParseData
 * does the parsing and the date check, and isFirebaseDataCard turns its result into a yes/no
 * answer that logs and swallows any exception.
 */
package app.home.recommended

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import app.util4.DateUtils2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class HomeReward(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("contents")
    val contents: String = "",
    @SerializedName("start_date")
    val startDate: String = "",
    @SerializedName("end_date")
    val endDate: String = "",
    @SerializedName("bg_color")
    val backgroundColor: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("landing_url")
    val landingUrl: String = ""
) {
    companion object {
        fun getParseData(jsonString: String= RemoteConfigManager.homeReward): HomeReward? {
            if (jsonString.isNotEmpty()) {
                try {
                    // The time is read once, so every entry is compared against the same instant,
                    // and array order decides which match wins.
                    val l = System.currentTimeMillis()
                    Gson().fromJson(jsonString,
                        Array<HomeReward>::class.java).forEach { item ->
                        val start = DateUtils2.formatterTimeToTime(item.startDate,
                            "yyyy-MM-dd HH:mm:ss")
                        // Example: with now 1000, start 500 and end 2000 the range check matches;
                        // with end 0 the range 500..0 is empty, so only the second clause can
                        // match.
                        val end = DateUtils2.formatterTimeToTime(item.endDate,
                            "yyyy-MM-dd HH:mm:ss")
                        // An end time of 0 means the reward has no end date
                        if ((l in start..end) || (l >= start && end == 0L)) {
                            return item
                        }
                    }
                } catch (e: JsonSyntaxException) {
                    // Only malformed JSON is caught here; other exceptions reach the caller.
                    Logger2.exception(e)
                }
            }
            return null
        }

        fun isFirebaseDataCard(): Boolean {
            return try {
                getParseData() != null
            } catch (e: Exception) {
                Logger2.exception(e)
                false
            }
        }
    }
}
