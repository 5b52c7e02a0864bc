/*
 * Holds a TrackSelector and, on get, hands it to one of two static ExoPlayer.Builder helpers
 * chosen by kind.
 */
package app.adapters;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import app.suppliers.Supplier2;

public final class PlayerBuilderSupplier implements Supplier2 {
    public final int kind;
    public final TrackSelector trackSelector;

    public PlayerBuilderSupplier(TrackSelector trackSelector, int kind){
        this.kind = kind;
        this.trackSelector = trackSelector;
    }

    @Override
    public final Object get(){
        // Only kind 0 selects helper d. Every other value, such as 1 or -1, selects helper n.
        switch (kind){
            case 0: {
                return ExoPlayer.Builder.d(trackSelector);
            }
            default: {
                return ExoPlayer.Builder.n(trackSelector);
            }
        }
    }
}
