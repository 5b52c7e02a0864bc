package app.circuitbreaker.model

/**
 * Records when a request failed, with optional error text and codes.
 */
internal data class FailedRequestInfo(
    val timestamp: Long,
    val error: String?,
    val errorCode: Int?,
    val httpErrorCode: Int?
)
