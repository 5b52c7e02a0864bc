/*
 * Empty listener: every callback uses the interface's default, doing nothing.
 */
package download;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventListener implements VideoRendererEventListener {
}
