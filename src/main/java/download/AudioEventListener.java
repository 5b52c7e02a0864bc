/*
 * Empty listener: every callback uses the interface's default, doing nothing.
 */
package download;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioEventListener implements AudioRendererEventListener {
}
