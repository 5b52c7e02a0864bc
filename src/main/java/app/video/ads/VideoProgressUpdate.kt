package app.video.ads

import kotlin.math.roundToLong

/**
 * Struct-like class used to communicate progress data such as when requesting a progress update from
 * the video player during ad playback.
 */
data class VideoProgressUpdate(
    /** The current time in milliseconds the active video is playing at or -1 if not ready.  */
    val currentTimeMillis: Long,
    /** The total buffer time in milliseconds of the active video or -1 if not ready.  */
    val bufferedTimeMillis: Long,
    /**
     * The length in milliseconds of the active video or -1 if not ready. This must either be
     * successfully set or set to -1 to indicate the duration or length is not available.
     */
    val durationTimeMillis: Long
) {

    /** The current time rounded to whole seconds, or -1 if not positive. */
    val currentTimeSecond: Long =
        if (currentTimeMillis > 0) (currentTimeMillis.toDouble() / 1000).roundToLong() else -1

    /**
     * All three fields are -1, the not-ready value each field documents, and currentTimeSecond is
     * -1 too. As a data class, any update made with three -1 values equals NOT_READY under ==.
     */
    companion object {

        /** Represents uninitialized state.  */
        @JvmField
        val NOT_READY = VideoProgressUpdate(-1, -1, -1)
    }
}
