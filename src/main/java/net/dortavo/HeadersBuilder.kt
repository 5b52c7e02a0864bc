/*
 * Builds a ktor Headers value by applying block to a new HeadersBuilder.
 */
package net.dortavo

import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder

inline fun buildHeaders(block: HeadersBuilder.() -> Unit = {}): Headers = HeadersBuilder().apply(block).build()
