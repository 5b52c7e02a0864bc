/*
 * Holds a titled, described group of permission strings with a numeric code, and parses JSON
 * arrays of such groups with Gson.
 */
package app.fishing

import com.google.gson.annotations.SerializedName

data class PermissionGroupData(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("code")
    val code: Int
) {
    companion object {
        /**
         * Returns an empty list for an empty string or when Gson throws, for example on malformed
         * JSON, so callers get no parse exception; a JSON array of two objects gives a two-element
         * list.
         */
        fun getItemList(jsonString: String): List<PermissionGroupData> {
            return try {
                if (jsonString.isNotEmpty()) {
                    return com.google.gson.Gson().fromJson(
                        jsonString,
                        Array<PermissionGroupData>::class.java
                    ).toList()
                } else {
                    emptyList()
                }
            } catch (e: java.lang.Exception) {
                emptyList()
            }
        }
    }
}
