package net.dortavo

import app.http2.c0
import app.http2.d0

/**
 * With the default block, build runs on a fresh builder with no headers added.
 */
inline fun buildHeaders(block: d0.() -> Unit = {}): c0 = d0().apply(block).build()
