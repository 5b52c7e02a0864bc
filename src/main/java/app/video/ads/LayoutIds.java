/*
 * Fixed integer layout resource ids for the companion, default resolved-ad and outstream playback
 * views.
 */
package app.video.ads;

public abstract class LayoutIds {
	public static final int naver__ads__companion_ad_view = 2131559145;
	public static final int naver__ads__default_resolved_ad_view = 2131559146;
	public static final int naver__ads__outstream_video_ad_playback = 2131559148;
}
