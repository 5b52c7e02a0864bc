package app.notice

import com.google.gson.annotations.SerializedName as c_2

data class NoticeModel(
    @c_2("id")
    val id: Long,
    @c_2("title")
    val title: String = "",
    var titleRes: Int? = null,
    @c_2("langType")
    val langType: Language
)
