/*
 * lastResponse pairs HTTP code and body from the last failure; null when alive.
 */
package com.bd.android.shared.cloudguardian

data class IsServiceAliveResponse(val isServiceAlive: Boolean, val lastResponse: Pair<Int?, String?>?)
