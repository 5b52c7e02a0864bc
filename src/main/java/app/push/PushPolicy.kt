package app.push

import o80.c_2

data class PushPolicy(
    @c_2("valid_url")
    val validUrlList: List<String>
)
