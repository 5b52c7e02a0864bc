package banner

import com.google.gson.annotations.SerializedName as c_2

/**
 * The third home in-app banner (background colour, image and landing URL), as Remote Config sends
 * it under "home_in_app_banner_3" (one JSON object). With no value, or a value that doesn't parse,
 * the card keeps its bundled content.
 */
data class InAppBanner3Data(
    @c_2("bg_color")
    val backgroundColor: String = "",
    @c_2("img_url")
    val imgUrl: String = "",
    @c_2("landing_url")
    val landingUrl: String = ""
) {
    companion object {
        const val CONFIG_KEY = "home_in_app_banner_3"

        fun getParseData(): InAppBanner3Data? = remoteConfigJson(CONFIG_KEY, InAppBanner3Data::class.java)

        fun isFirebaseDataCard(): Boolean = getParseData() != null
    }
}
