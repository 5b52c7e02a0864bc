package app.video.ads;

/**
 * Player states: none, playing or paused.
 */
public enum PlayerState {
	STATE_NONE,
	STATE_PLAYING,
	STATE_PAUSED
}
