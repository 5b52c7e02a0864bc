/*
 * Posted on EventBus: throttling true with errors on opening, false on closing.
 */
package com.bd.android.shared.cloudguardian

import com.google.gson.JsonObject

data class CircuitBreakerEvent(val throttling: Boolean, val service: String, val errors: List<JsonObject>? = null)
