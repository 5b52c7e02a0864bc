/*
 * Player lifecycle states. isInPlaybackState is true only for PREPARED, PLAYING, PAUSED and ENDED,
 * and false for IDLE, PREPARING or null; the static method delegates to the shared Companion
 * checker.
 */
package ads.video;

import java.util.EnumSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum PlaybackState {

    IDLE, PREPARING, PREPARED, PLAYING, PAUSED, ENDED;

    public static boolean isInPlaybackState(@Nullable PlaybackState state) {
        return Companion.isInPlaybackState(state);
    }

    @NotNull
    public static final StateChecker Companion = new StateChecker();

    public static final class StateChecker {
        public final boolean isInPlaybackState(@Nullable PlaybackState state) {
            // A new EnumSet is built on every call, and contains(null) returns false.
            return EnumSet.of(PlaybackState.PREPARED, PlaybackState.PLAYING, PlaybackState.PAUSED, PlaybackState.ENDED).contains(state);
        }
    }
}
