package banner

import com.google.gson.annotations.SerializedName

/**
 * The third home in-app banner (background colour, image and landing URL), as Remote Config sends
 * it under "home_in_app_banner_3" (one JSON object). With no value, or a value that doesn't parse,
 * the card keeps its bundled content.
 */
data class InAppBanner3Data(
    @SerializedName("bg_color")
    val backgroundColor: String = "",
    @SerializedName("img_url")
    val imgUrl: String = "",
    @SerializedName("landing_url")
    val landingUrl: String = ""
) {
    companion object {
        const val CONFIG_KEY = "home_in_app_banner_3"

        fun getParseData(): InAppBanner3Data? = remoteConfigJson(CONFIG_KEY, InAppBanner3Data::class.java)

        fun isFirebaseDataCard(): Boolean = getParseData() != null
    }
}
