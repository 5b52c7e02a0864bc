package banners

import banner.remoteConfigJson
import com.google.gson.annotations.SerializedName as c_2

/**
 * The fifth home in-app banner (title, image, sub title and contents, button icon and text,
 * landing URL), as Remote Config sends it under "home_in_app_banner_5" (one JSON object). With no
 * value, or a value that doesn't parse, the card keeps its bundled content.
 */
data class FirebaseBannerData(
    @c_2("title")
    val title: String = "",
    @c_2("img_url")
    val imgUrl: String = "",
    @c_2("sub_title")
    val subTitle: String = "",
    @c_2("sub_contents")
    val subContents: String = "",
    @c_2("icon_url")
    val iconUrl: String = "",
    @c_2("btn_text")
    val btnText: String = "",
    @c_2("url")
    val url: String = ""
) {
    companion object {
        const val CONFIG_KEY = "home_in_app_banner_5"

        fun getParseData(): FirebaseBannerData? = remoteConfigJson(CONFIG_KEY, FirebaseBannerData::class.java)

        fun isFirebaseDataCard(): Boolean = getParseData() != null
    }
}
