package banners

import banner.remoteConfigJson
import com.google.gson.annotations.SerializedName

/**
 * The fifth home in-app banner (title, image, sub title and contents, button icon and text,
 * landing URL), as Remote Config sends it under "home_in_app_banner_5" (one JSON object). With no
 * value, or a value that doesn't parse, the card keeps its bundled content.
 */
data class FirebaseBannerData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("sub_title")
    val subTitle: String = "",
    @SerializedName("sub_contents")
    val subContents: String = "",
    @SerializedName("icon_url")
    val iconUrl: String = "",
    @SerializedName("btn_text")
    val btnText: String = "",
    @SerializedName("url")
    val url: String = ""
) {
    companion object {
        const val CONFIG_KEY = "home_in_app_banner_5"

        fun getParseData(): FirebaseBannerData? = remoteConfigJson(CONFIG_KEY, FirebaseBannerData::class.java)

        fun isFirebaseDataCard(): Boolean = getParseData() != null
    }
}
