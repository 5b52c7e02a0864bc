/*
 * Names two ad playback actions: load and play.
 */
package app.video.ads;

public enum AdPlaybackAction {
	LOAD,
	PLAY
}
