/*
 * Passes MediaPlayer video size changes, with the new width and height, to a static handler picked
 * by the kind: AdVideoView for 0, ce_2 for 1, pc_2 otherwise. Both sizes can be 0 while the size
 * is not yet known.
 */
package listener;

import android.media.MediaPlayer;

import com.inmobi.media.ce_2;
import com.inmobi.media.pc_2;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AdVideoView.a((AdVideoView) target, mediaPlayer, width, height);
                return;
            case 1:
                ce_2.a((ce_2) target, mediaPlayer, width, height);
                return;
            default:
                pc_2.a((pc_2) target, mediaPlayer, width, height);
                return;
        }
    }
}
