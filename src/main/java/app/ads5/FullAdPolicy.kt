package app.ads5

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import app.prefs.QuaneViaPref

class FullAdPolicy(

    @SerializedName("status")           // When the status is true, the advertisement will be released.
    val status: Boolean = false,

    @SerializedName("count")            // The advertisement is exposed when the count is cleared.
    val count: Int = 5
) {

    companion object {
        /**
         * The default argument is evaluated on each call, so every getter rereads remote config.
         * Empty or unparsable input gives status false and count 5.
         */
        fun getParseData(jsonString: String = RemoteConfigManager.quaneViaFullAdPolicy): FullAdPolicy {
            return try {
                if (jsonString.isNotEmpty()) {
                    val gson = Gson()
                    gson.fromJson(jsonString, FullAdPolicy::class.java)
                } else {
                    FullAdPolicy(
                        status = false,
                        count = 5
                    )
                }
            } catch (e: JsonSyntaxException) {
                Logger2.exception(e)
                FullAdPolicy(
                    status = false,
                    count = 5
                )
            }
        }

        fun getFullAdInterval(): Int {
            return getParseData().count
        }

        fun isShowFullAd(): Boolean {
            return getParseData().status
        }

        fun showFullAdStatus(): Boolean {
            // True on every count-th value; for example, count 5 matches 0, 5 and 10. A count of 0
            // matches every value.
            val interval = getFullAdInterval()
            return interval == 0 || QuaneViaPref.showFullAdCount % interval == 0
        }
    }
}
