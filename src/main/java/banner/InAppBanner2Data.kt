package banner

import com.google.gson.annotations.SerializedName

/**
 * The second home in-app banner (background colour, title, image and landing URL), as Remote
 * Config sends it under "home_in_app_banner_2" (one JSON object). With no value, or a value that
 * doesn't parse, the card keeps its bundled content.
 */
data class InAppBanner2Data(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("bg_color")
    val backgroundColor: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("landing_url")
    val landingUrl: String = ""
) {
    companion object {
        const val CONFIG_KEY = "home_in_app_banner_2"

        fun getParseData(): InAppBanner2Data? = remoteConfigJson(CONFIG_KEY, InAppBanner2Data::class.java)

        fun isFirebaseDataCard(): Boolean = getParseData() != null
    }
}
