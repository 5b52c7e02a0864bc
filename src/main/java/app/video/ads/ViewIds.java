/*
 * Fixed integer view ids for the ad player's overlay, close, companion close, call-to-action,
 * mute, playback control, texture view and time bar.
 */
package app.video.ads;

public abstract class ViewIds {
	public static final int ad_overlay_view = 2131361911;
	public static final int close_button = 2131362314;
	public static final int close_companion_button = 2131362317;
	public static final int cta_button = 2131362371;
	public static final int mute_control_button = 2131363576;
	public static final int playback_control_button = 2131363651;
	public static final int texture_view = 2131364431;
	public static final int time_bar = 2131364440;
}
