/*
 * Error reply body; with no SerializedName annotations, Gson matches JSON keys to these property
 * names.
 */
package com.dorvira.alyac.domain.model.ai_phishing.error

class ResErrorAIPhishing(
    val success: Boolean,
    val error: Error,
) {

    data class Error(
        val code: String,
        val message: String,
        val statusCode: Int,
    )
}
