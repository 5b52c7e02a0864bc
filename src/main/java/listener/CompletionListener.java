/*
 * Forwards MediaPlayer completion callbacks to a static handler picked by the kind: AdVideoView
 * for 0, w for 1, and wn_2 for any other value. The untyped target is cast when the callback
 * fires, so a target that does not match its kind throws ClassCastException only then.
 */
package listener;

import android.media.MediaPlayer;

import com.inmobi.media.wn_2;
import com.kakao.adfit.image.w;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public CompletionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AdVideoView.d((AdVideoView) target, mediaPlayer);
                return;
            case 1:
                w.d((w) target, mediaPlayer);
                return;
            default:
                wn_2.a((wn_2) target, mediaPlayer);
                return;
        }
    }
}
