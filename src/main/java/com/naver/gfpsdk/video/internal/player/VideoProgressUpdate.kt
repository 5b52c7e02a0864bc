/*
 * Carries playback position, buffered time and duration in milliseconds, plus the position rounded
 * to whole seconds.
 */
package com.naver.gfpsdk.video.internal.player

import androidx.annotation.Keep
import kotlin.math.roundToLong

@Keep
data class VideoProgressUpdate(
    val currentTimeMillis: Long,
    val bufferedTimeMillis: Long,
    val durationTimeMillis: Long
) {
    /**
     * Rounds to the nearest second, so 1500 ms gives 2. Zero or negative positions give -1.
     */
    val currentTimeSecond: Long = if (currentTimeMillis > 0) (currentTimeMillis / 1000.0).roundToLong() else -1L

    @Keep
    companion object {
        /**
         * A value indicating that progress is not ready.
         */
        @JvmField
        val NOT_READY = VideoProgressUpdate(-1, -1, -1)
    }
}
