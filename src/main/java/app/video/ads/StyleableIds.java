/*
 * Holds attribute arrays for the outstream playback view and the video time bar, each with index
 * constants giving an attribute's position in its array. Each index must match its array's order,
 * so reordering an array without updating the constants reads the wrong attribute.
 */
package app.video.ads;

public abstract class StyleableIds {
	public static final int OutStreamVideoAdPlayback_naver__ads__outstream_video_player_class_name = 0;
	public static final int[] OutStreamVideoAdPlayback = new int[]{com.dorvira.alyac.R.attr.naver__ads__outstream_video_player_class_name};

	public static final int VideoTimeBar_naver__ads__bar_height = 0;
	public static final int VideoTimeBar_naver__ads__buffered_color = 1;
	public static final int VideoTimeBar_naver__ads__played_color = 2;
	public static final int VideoTimeBar_naver__ads__unplayed_color = 3;
	public static final int[] VideoTimeBar = new int[]{com.dorvira.alyac.R.attr.naver__ads__bar_height, com.dorvira.alyac.R.attr.naver__ads__buffered_color, com.dorvira.alyac.R.attr.naver__ads__played_color, com.dorvira.alyac.R.attr.naver__ads__unplayed_color};
}
