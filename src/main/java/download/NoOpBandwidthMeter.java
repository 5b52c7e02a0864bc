/*
 * Bandwidth meter that measures nothing: it always reports a zero bitrate estimate, offers no
 * transfer listener, and ignores listener registration.
 */
package download;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class NoOpBandwidthMeter implements BandwidthMeter {
    /**
     * Listeners are dropped, so none is ever notified, and removing one has nothing to undo.
     */
    @Override // com.google.android.exoplayer2.upstream.BandwidthMeter
    public void addEventListener(Handler handler, EventListener eventListener) {
    }

    @Override // com.google.android.exoplayer2.upstream.BandwidthMeter
    public long getBitrateEstimate() {
        return 0L;
    }

    @Override // com.google.android.exoplayer2.upstream.BandwidthMeter
    @Nullable
    public TransferListener getTransferListener() {
        // Null means no transfers are observed through this meter.
        return null;
    }

    @Override // com.google.android.exoplayer2.upstream.BandwidthMeter
    public void removeEventListener(EventListener eventListener) {
    }
}
