/*
 * One event's name, value and time, mapped by Gson to JSON keys.
 */
package app.log3

import com.google.gson.annotations.SerializedName

data class EventLogData(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("time")
    val time: String
)
