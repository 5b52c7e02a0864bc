package app.push

import com.google.gson.annotations.SerializedName as c_2

data class PushPolicy(
    @c_2("valid_url")
    val validUrlList: List<String>
)
