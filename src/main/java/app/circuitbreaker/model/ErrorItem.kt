package app.circuitbreaker.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Gson fills these three strings from the JSON keys method, field and value.
 */
internal data class ErrorItem(
    @field:JsonField("method") val method: String,
    @field:JsonField("field") val field: String,
    @field:JsonField("value") val value: String
)
