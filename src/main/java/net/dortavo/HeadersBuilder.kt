package net.dortavo

import io.ktor.http.Headers as c0
import io.ktor.http.HeadersBuilder as d0

/**
 * With the default block, build runs on a fresh builder with no headers added.
 */
inline fun buildHeaders(block: d0.() -> Unit = {}): c0 = d0().apply(block).build()
