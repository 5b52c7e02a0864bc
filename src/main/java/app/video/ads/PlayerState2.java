package app.video.ads;

/**
 * Player states: none, playing or paused.
 */
public enum PlayerState2 {
	STATE_NONE,
	STATE_PLAYING,
	STATE_PAUSED
}
