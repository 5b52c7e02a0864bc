/*
 * Forwards MediaPlayer error callbacks, with their what and extra codes, to AdVideoView for kind 0
 * or to w otherwise. The handler's boolean is returned unchanged, and false makes MediaPlayer also
 * call its completion listener.
 */
package listener;

import android.media.MediaPlayer;

import com.kakao.adfit.image.w;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public ErrorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return AdVideoView.f((AdVideoView) target, mediaPlayer, what, extra);
            default:
                return w.g((w) target, mediaPlayer, what, extra);
        }
    }
}
