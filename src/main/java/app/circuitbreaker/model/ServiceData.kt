package app.circuitbreaker.model

import com.bd.android.shared.cloudguardian.CircuitBreakerState

/**
 * A mutable per-service record of circuit-breaker state and open-state time, failed and succeeded
 * request lists, and an ongoing-request flag.
 */
internal data class ServiceData(
    var serviceState: CircuitBreakerState,
    var openStateTimestamp: Long = 0,
    val failedRequests: ArrayList<FailedRequestInfo> = arrayListOf(),
    val succeededRequests: ArrayList<Long> = arrayListOf(),
    var hasOngoingRequests: Boolean = false
)
