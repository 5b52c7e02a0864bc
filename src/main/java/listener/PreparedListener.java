/*
 * Forwards MediaPlayer prepared callbacks, with the player, to AdVideoView.c for kind 0 or to w.f
 * otherwise. The target is cast on each call, so its class must match the kind.
 */
package listener;

import android.media.MediaPlayer;

import com.kakao.adfit.image.w;
import com.vungle.ads.internal.ui.view.AdVideoView;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final Object target;

    public PreparedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AdVideoView.c((AdVideoView) target, mediaPlayer);
                return;
            default:
                w.f((w) target, mediaPlayer);
                return;
        }
    }
}
