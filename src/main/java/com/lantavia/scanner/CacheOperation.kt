/*
 * Names the two kinds of change that can be made to the scan cache.
 */
package com.lantavia.scanner

enum class CacheOperation {
    ADD_ELEMENT,
    UPDATE_ELEMENT_STATE
}
