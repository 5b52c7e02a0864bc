/*
 * Passes every received cue group straight to DownloadHelper's static method a, keeping nothing
 * itself.
 */
package download;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

public final class CueForwarder implements TextOutput {
    @Override
    public final void onCues(CueGroup cueGroup) {
        DownloadHelper.a(cueGroup);
    }
}
