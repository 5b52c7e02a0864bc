/*
 * Immutable breaker settings built through a chainable Builder. Both thresholds are counts,
 * periodOpenToHalfOpen is in seconds, and enabled false makes CircuitBreaker always report the
 * service alive. Defaults are 5, 5, 30 and true.
 */
package com.bd.android.shared.cloudguardian

class CircuitBreakerConfig private constructor(val failureThreshold: Int, val successThreshold: Int, val periodOpenToHalfOpen: Int, val enabled: Boolean) {
    data class Builder(
        private var failureThreshold: Int = 5,
        private var successThreshold: Int = 5,
        private var periodOpenToHalfOpen: Int = 30,
        private var enabled: Boolean = true
    ) {
        fun failureThreshold(failureThreshold: Int) = apply { this.failureThreshold = failureThreshold }

        fun successThreshold(successThreshold: Int) = apply { this.successThreshold = successThreshold }

        fun periodOpenToHalfOpen(periodOpenToHalfOpen: Int) = apply { this.periodOpenToHalfOpen = periodOpenToHalfOpen }

        fun setEnabled(enabled: Boolean) = apply{ this.enabled=enabled }

        /**
         * Each call returns a new config from the builder's current values.
         */
        fun build() = CircuitBreakerConfig(failureThreshold, successThreshold, periodOpenToHalfOpen, enabled)
    }
}
