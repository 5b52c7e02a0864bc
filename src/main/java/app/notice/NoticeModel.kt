/*
 * A notice entry mapped by Gson; titleRes can be changed and has no serialized name.
 */
package app.notice

import com.google.gson.annotations.SerializedName

data class NoticeModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String = "",
    var titleRes: Int? = null,
    @SerializedName("langType")
    val langType: Language
)
