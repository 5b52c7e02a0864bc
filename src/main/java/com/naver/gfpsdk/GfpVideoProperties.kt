/*
 * Holds a video timeout in milliseconds as a kept data class.
 */
package com.naver.gfpsdk

import androidx.annotation.Keep

@Keep
data class GfpVideoProperties @JvmOverloads constructor(
    val timeoutMillis: Long
)
