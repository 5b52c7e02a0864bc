/*
 * Lists the states a cached scan element can move through, from a new event to a finished scan.
 */
package com.lantavia.scanner

enum class CacheElementState {
    NEW_EVENT,
    NEW_EVENT_DIFFERENT_SIZE,
    SCAN_IN_PROGRESS,
    SCAN_FINISHED
}
