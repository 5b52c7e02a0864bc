/*
 * Fixed integer string resource ids for the default call-to-action text and the descriptions of
 * the player's close, call-to-action, mute, pause, play and unmute controls.
 */
package app.video.ads;

public abstract class StringIds {
	public static final int naver__ads__default_cta_text = 2131888091;
	public static final int naver__ads__player_close_description = 2131888093;
	public static final int naver__ads__player_cta_description = 2131888094;
	public static final int naver__ads__player_mute_description = 2131888095;
	public static final int naver__ads__player_pause_description = 2131888096;
	public static final int naver__ads__player_play_description = 2131888097;
	public static final int naver__ads__player_unmute_description = 2131888098;
}
