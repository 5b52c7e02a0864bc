// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: the states of a video ad's player (a name the in-tree copy lacks).
package com.naver.gfpsdk.video

enum class VideoAdState {
    IDLE, INITIALIZED, PREPARING, PREPARED, PLAYING, PAUSED, EXPLICIT_PAUSE, STOPPED, COMPLETED, END, ERROR;

    companion object {
        /** A state in which the player holds media, so position and duration can be read. */
        @JvmStatic
        fun isInPlaybackState(state: VideoAdState): Boolean =
            state == PREPARED || state == PLAYING || state == PAUSED || state == EXPLICIT_PAUSE || state == COMPLETED

        /** A state from which play can be called. */
        @JvmStatic
        fun isPlayableState(state: VideoAdState): Boolean =
            state == PREPARED || state == PAUSED || state == EXPLICIT_PAUSE || state == COMPLETED
    }
}
