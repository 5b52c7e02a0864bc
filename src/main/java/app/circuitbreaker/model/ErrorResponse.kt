package app.circuitbreaker.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Holds the string Gson reads from the JSON error key.
 */
internal data class ErrorResponse(
    @field:JsonField("error") val error: String
)
