/*
 * CLOSED lets requests through, OPEN blocks, HALF_OPEN admits probes singly.
 */
package com.bd.android.shared.cloudguardian

enum class CircuitBreakerState {
    CLOSED, OPEN, HALF_OPEN
}
