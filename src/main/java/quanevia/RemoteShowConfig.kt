package quanevia

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * The QuaneVia notification limits from the remote "push_story_receive_noti_policy" value: the
 * hour areas ("start-end") and the number of showings allowed in each area per day. Empty or
 * unparsable input gives no areas, so nothing is shown.
 */
object RemoteShowConfig {

    class Policy(
        @SerializedName("time_area")
        val timeArea: List<String>? = null,

        @SerializedName("max_count")
        val maxCount: Int = 0
    )

    /** The stored per-day showing counts: date as "yyyy.MM.dd", state as "[1, 0]". */
    class ShowingStatus(
        @SerializedName("date")
        val date: String = "",

        @SerializedName("state")
        val state: String = "[]"
    )

    private val policy: Policy
        get() {
            val jsonString = RemoteConfigManager.quaneViaReceiveNotiPolicy
            return try {
                if (jsonString.isNotEmpty()) Gson().fromJson(jsonString, Policy::class.java) ?: Policy() else Policy()
            } catch (e: JsonSyntaxException) {
                Logger2.exception(e)
                Policy()
            }
        }

    val remoteTimeArea: List<String>
        get() = policy.timeArea.orEmpty()

    val remoteShowMaxCount: Int
        get() = policy.maxCount
}
