/*
 * Parses a JSON array into EngineData items with Gson, mapping the snake_case keys through
 * SerializedName, and returns an empty list on empty input or on any parse error.
 */
package app.fishing

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class EngineData(
    @SerializedName("keyword")
    val keyword: String?,
    @SerializedName("services")
    val services: List<String>?,
    @SerializedName("engine")
    val engine: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("description_short")
    val descriptionShort: String,
    @SerializedName("permissions")
    val permissions: List<String>,
    @SerializedName("ratio")
    val ratio:Int
) {
    companion object {
        fun getItemList(jsonString: String) : List<EngineData> {
            return try {
                if (jsonString.isNotEmpty()) {
                    val gson = Gson()
                    // A JSON null literal makes fromJson return null, so the toList call below
                    // throws, and the catch turns that into an empty list.
                    val itemArr = gson.fromJson(jsonString, Array<EngineData>::class.java)

                    val list = itemArr.toList()
                    list
                } else {
                    listOf()
                }
            } catch (e: Exception) {
                listOf()
            }
        }
    }
}
