package app.notice

import app.util4.LocaleUtils
import app.util4.convertDateFormat
import com.google.gson.annotations.SerializedName as c_2

/**
 * The defaults are evaluated at each construction. The date is today as yyyy-MM-dd, and the
 * language is KO in Korea, otherwise EN.
 */
data class NoticeRequest @JvmOverloads constructor(
    @c_2("type")
    val type: NoticeProvider,
    @c_2("langType")
    val langType: Language = if (LocaleUtils.isKorea()) Language.KO else Language.EN,
    @c_2("date")
    val date: String = System.currentTimeMillis().convertDateFormat("yyyy-MM-dd"),
    @c_2("limit")
    val limit: Int = 1,
) {
    /**
     * The values are not converted to strings here.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            "langType" to langType,
            "type" to type,
            "date" to date,
            "limit" to limit
        )
    }
}
