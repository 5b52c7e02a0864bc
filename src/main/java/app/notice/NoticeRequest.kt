/*
 * Describes a notice query. The language defaults to KO on a Korean locale and EN otherwise, the
 * date to today as yyyy-MM-dd, and the limit to 1. toMap repeats all four fields under their
 * serialized names and leaves the values unconverted.
 */
package app.notice

import app.util4.LocaleUtils
import app.util4.convertDateFormat
import com.google.gson.annotations.SerializedName

data class NoticeRequest @JvmOverloads constructor(
    @SerializedName("type")
    val type: NoticeProvider,
    @SerializedName("langType")
    val langType: Language = if (LocaleUtils.isKorea()) Language.KO else Language.EN,
    @SerializedName("date")
    val date: String = System.currentTimeMillis().convertDateFormat("yyyy-MM-dd"),
    @SerializedName("limit")
    val limit: Int = 1,
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "langType" to langType,
            "type" to type,
            "date" to date,
            "limit" to limit
        )
    }
}
